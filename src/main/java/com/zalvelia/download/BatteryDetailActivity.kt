/*
 * Shows a result screen: view setup places a routed fragment into the container, wires an action
 * button and a close button, and fills the result text from two intent extras, while data setup
 * tints the system bars with the theme color. The view model is created, but nothing is observed
 * from it.
 */
package com.zalvelia.download

import android.os.Bundle
import android.text.Html
import androidx.lifecycle.ViewModelProvider
import app.common.text.codec.strings.StringDecoder
import app.ui.base.viewmodel.BaseBindingActivity
import app.prefs2.AppPrefs
import app.main.feature.battery.viewmodel.BatteryDetailViewModel
import app.main.feature.databinding.AdError2
import app.crash.FragmentNavigator
import app.crash.WindowStyler
import app.ads.splash2.setOnThrottledClick
import com.alibaba.android.arouter.launcher.ARouter
import app.file.io.FileUtils2
import app.storage.util.ThemeColors
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder

class BatteryDetailActivity : BaseBindingActivity<AdError2, BatteryDetailViewModel>() {

    override fun getLayoutId(): Int = R.layout.`kfd`

    override fun createViewModel(): BatteryDetailViewModel {
        return ViewModelProvider(this).get(BatteryDetailViewModel::class.java)
    }

    override fun initViews2() {
        // The route key is decoded at runtime, and the fragment is placed into the container by
        // the binding's view id.
        FragmentNavigator.showFragmentByRoute(
            supportFragmentManager,
            StringDecoder.decode(byteArrayOf(), 180),
            binding.fragmentContainer.id
        )

        binding.btnAction.setOnThrottledClick {
            // Navigation runs first, then the stored state is reset, then this screen closes, so
            // the next screen is requested before this one finishes.
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), 236))
                .navigation()
            AppPrefs.resetState()
            finish()
        }

        binding.ivClose.setOnThrottledClick {
            finish()
        }

        // 有数量与大小时显示带格式的结果，否则显示默认文本
        val count = intent.getIntExtra(ads.util.text.codec.strings.StringCodec.decode(byteArrayOf(), 230), 0)
        val size = intent.getLongExtra(ads.util.text.codec.strings.StringCodec.decode(byteArrayOf(), 136), 0)
        // Both extras default to 0 when absent, so a missing or zero count or size falls through
        // to the plain text. For example, count 3 and size 2048 fill the formatted string with 3
        // and the formatted size followed by its unit.
        if(count > 0 && size > 0){
            binding.tvResult.text = Html.fromHtml(getString(R.string.d65, count, FileUtils2.formatFileSizeSimple(size) + FileUtils2.sizeUnit(size)))
        } else {
            binding.tvResult.text = getString(R.string.qgl)
        }

    }

    override fun initData(savedInstanceState: Bundle?) {
        WindowStyler.setBarColors(
            window,
            ThemeColors.getThemeColor(this)
        )
    }

    override fun observeViewModel() {
    }

    companion object {
        /**
         * JvmField exposes these runtime-decoded tags as static fields for Java callers.
         */
        @JvmField
        val RESULT_TAG = NativeStringDecoder.decodeString(byteArrayOf(), 193)
        @JvmField
        val SOURCE_TAG = StringDecoder.decode(byteArrayOf(), 254)
    }


}
