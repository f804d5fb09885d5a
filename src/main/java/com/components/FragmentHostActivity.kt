/*
 * Shows a list fragment full-screen for a string argument carried in an intent extra. Callers
 * start it through the companion's startActivity, which stores the argument under ARG_KEY.
 * initView reads the argument back, logs it and places ListFragment.newInstance into the window's
 * content view. onNewIntent swaps in the new intent before rerunning initView, so a repeated
 * launch shows the new argument.
 */
package com.components

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.battery.list.ui.ListFragment
import app.clean.app.BaseActivity
import app.storage.util.FragmentSwitcher
import app.log.log
import app.log.TaggedLogger
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder

class FragmentHostActivity : BaseActivity() {
    override fun initLayout() = Unit
    override fun initListeners() = Unit
    override fun initData() = Unit

    companion object {
        @JvmField
        val ARG_KEY: String = NativeStringDecoder.decode(byteArrayOf(), 8)

        fun startActivity(context: Context, arg: String) {
            val intent = Intent(context, FragmentHostActivity::class.java)
            // An Application context has no task of its own, so Android requires
            // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(ARG_KEY, arg)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing intent or extra gives an empty argument instead of null.
        val arg = intent?.getStringExtra(ARG_KEY) ?: ""
        TaggedLogger.log(
            StringDecoder.decode(byteArrayOf(), 2),
            StringDecoder.decode(byteArrayOf(), 49) + arg
        )
        FragmentSwitcher.openFragment(
            supportFragmentManager,
            ListFragment.newInstance(StringDecoder.decode(byteArrayOf(), 62), arg),
            android.R.id.content
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        initView(null)
    }
}
