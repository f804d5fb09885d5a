package app.ui.pager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.tab.model.TabElementWrap

class TabFragmentAdapter(
    fragmentManager: FragmentManager, lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    @JvmField
    val mList = ArrayList<TabElementWrap>()

    /**
     * Use global arguments by default. Don't use if your fragment needs argume
     * nts for your own
     */
    @JvmField
    var arguments: Bundle? = null

    override fun createFragment(position: Int): Fragment {
        val wrap = mList[position]
        val fragment = wrap.fragment!!
        val argument = arguments
        if (argument != null) {
            fragment.arguments = argument
        } else {
            Bundle().apply {
                putString("data_tag", wrap.tag)
            }.let {
                fragment.arguments = it
            }
        }
        return fragment
    }

    override fun getItemCount() = mList.size

    /** The pages, in tab order. */
    val items: List<TabElementWrap>
        get() = mList

    /** Replaces the pages with [list] and redraws the pager. */
    fun submitList(list: List<TabElementWrap>) {
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }




}
