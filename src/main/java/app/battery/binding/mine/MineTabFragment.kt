/*
 * Builds the mine tab. A child fragment, loaded by the "/desk/mine/fragment" route, fills the
 * content frame. The title joins the app name with the privacy config's privacyUrl, and a list
 * shows five MineItem rows, each carrying its own action. initView must run after the binding
 * exists, because it casts that binding to FragmentBindingBase and reads its views. List clicks go
 * to the shared ItemClickDispatcher.
 */
package app.battery.binding.mine

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads2.AgreementOpener
import app.base.ui2.BaseFragment
import app.battery.binding.mine.item.FragmentBindingBase
import app.battery.binding.mine.AdParam as EmptyAction
import app.battery.binding.mine.ItemClickDispatcher as MineItemClickListener
import app.router.global.FragmentUtils
import app.router.global.GlobalState
import app.tab.DefaultTabService
import app.tab.adapter.MineAdapter
import app.tab.dialog.TabDialogFragment
import app.tab.model.MineItem
import app.router.global.loadFragment
import app.web.viewmodel.BaseViewModel
import com.android.rich.mean.battery.R
import com.didi.drouter.annotation.Router

@Router(path = "/mine/tab")
class MineTabFragment : BaseFragment<ViewDataBinding, BaseViewModel>(R.layout.xig) {

    val adapter by lazy {
        MineAdapter(R.layout.dn)
    }

    /**
     * Built once, on first use in initView. The last row's subtitle is read from the privacy
     * config at that moment and falls back to an empty string when the config is null. The dialog
     * lambda reads childFragmentManager only when it runs.
     */
    private val feedItems : ArrayList<MineItem> by lazy {
        arrayListOf(
            MineItem(R.drawable.e69, "用户反馈", "",true, action = FeedLogAction),
            MineItem(R.drawable.ggz, GlobalState.app.resources.getString(R.string.n38), "",true, action = ResetFeedAction),
            MineItem(R.drawable.tmy, "用户协议", "",true, action = FeedOpenAction),
            MineItem(R.drawable.pem, "隐私回撤", "",true, action = {
                val dialog = TabDialogFragment()
                dialog.arguments = Bundle()
                dialog.show(childFragmentManager, "WelcomeDialogBackFragment")
            }),
            MineItem(R.drawable.pyw, "联系我们", AgreementOpener.config?.getPrivacyConfig(FragmentUtils.application)?.serviceUrl?:"", action = EmptyAction),
        )
    }

    override fun initView() {
        // This throws ClassCastException if the layout's binding is not a FragmentBindingBase.
        val itemBinding = binding as FragmentBindingBase
        val context = itemBinding.root.context
        val fragment = context.loadFragment("/desk/mine/fragment")
        FragmentUtils.replaceFragment(childFragmentManager,itemBinding.contentFrame.id , fragment )

        // For example, app name "Foo" with privacyUrl "2.1" gives "FooV2.1". A null config gives
        // "FooV".
        itemBinding.titleView.text = "${getString(R.string.app_name)}V${AgreementOpener.config?.getPrivacyConfig(FragmentUtils.application)?.privacyUrl?:""}"
        itemBinding.titleView.setOnClickListener {
            ((requireActivity() as AppCompatActivity)).run {
                // Does nothing when the config is null. The cast above requires the host activity
                // to be an AppCompatActivity.
                AgreementOpener.config?.showPrivacyDesk(this)
            }
        }
        itemBinding.recyclerView.layoutManager = LinearLayoutManager(this.context)
        itemBinding.recyclerView.adapter = adapter
        // Rows keep the list's order: feedback, the string-resource row, agreement, withdrawal
        // dialog, contact.
        adapter.setItems(feedItems)
        adapter.setItemClickListener(MineItemClickListener)

    }

    override fun createViewModel(): BaseViewModel {
        // The instance is scoped to this fragment, and DefaultTabService must extend BaseViewModel
        // to satisfy the return type.
        return ViewModelProvider(this).get(DefaultTabService::class.java)
    }

}
