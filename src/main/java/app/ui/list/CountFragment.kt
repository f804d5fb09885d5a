/*
 * Shows how many NamePair entries the activity-scoped ActivityViewModel holds, and offers an
 * underlined link that opens another page carrying those entries. The view model comes from the
 * activity through CountViewModelFactory, so it is shared with other fragments of that activity.
 * observeViewModel redraws the count on every items change, and initData wires the link.
 */
package app.ui.list

import android.graphics.Paint
import androidx.lifecycle.ViewModelProvider
import app.ads.splash2.navigateToPageWithCallback
import app.ads.splash2.setOnThrottledClick
import app.detail.nav.NamePair
import app.ui.base.viewmodel.BaseBindingFragment
import app.ui.binding4.ContentBinding
import com.android.rich.mean.battery.R
import com.y.nativecodec.StringDecryptor
import app.common.text.codec.strings.StringDecoder

/**
 * 记录总数
 */
class CountFragment : BaseBindingFragment<ContentBinding, ActivityViewModel>() {

    override fun getLayoutId2(): Int = R.layout.c3k
    override fun createViewModel(): ActivityViewModel {
        // Scoping to requireActivity() gives this fragment the same instance and items as sibling
        // fragments; it throws if called before the fragment is attached.
        return ViewModelProvider(requireActivity(), CountViewModelFactory())[ActivityViewModel::class.java]
    }

    override fun initViews() {
    }

    override fun initListeners() {
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel?.run{
            // Tying the observer to viewLifecycleOwner stops callbacks once the view is destroyed,
            // so binding is not touched after teardown.
            items.observe(viewLifecycleOwner){
                updateCount(it)
            }
        }
    }
    private fun updateCount(list:List<NamePair>?){
        // A null list counts as zero, so the label still shows a number.
        val count = list?.size ?: 0
        binding.countText.text = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 9))
            .append(count)
            .append(StringDecoder.decode(byteArrayOf(), 49))
            .toString()
    }

    override fun initData() {
        binding.linkText.text = StringDecryptor.getStr(byteArrayOf(), 44)
        binding.linkText.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.linkText.setOnThrottledClick {
            navigateToPageWithCallback(
                requireContext(), StringDecryptor.getStr(byteArrayOf(), 21)
            ) { postcard ->
                viewModel?.run {
                    // The list is read when the link is clicked, so the page gets the current
                    // value, not the one from setup.
                    val items = this.items.value
                    // 仅在集合为 ArrayList 时才传递
                    if (items is java.util.ArrayList<NamePair>) {
                        postcard.withParcelableArrayList(StringDecryptor.getStr(byteArrayOf(), 214), items)
                    }
                }

            }
        }

    }
}
