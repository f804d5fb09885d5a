/*
 * Full-screen text entry: the field is filled from an intent extra and the keyboard opens after a
 * delay. On submit, from the button or the keyboard search action, the text is turned into
 * keywords by SdkInitHelper. If there are keywords, WebViewActivity opens and this screen closes;
 * if not, a toast appears and the screen stays open. Cancel saves the text as the widget label,
 * refreshes widgets and closes.
 */
package com.garrilix.input

import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.clean.app.DefaultAppInitializer
import app.common.text.codec.strings.StringDecoder
import app.core.ForegroundTracker
import app.log.TaggedLogger
import app.log.module.ModuleLogger
import app.storage.util.KeyboardHelper
import app.storage.util.WindowUtils
import app.ui.actions.SdkInitHelper
import app.ui.binding.list.TextInputBinding
import app.ui.binding3.BaseBindingActivity
import app.widget2.WidgetHelper
import com.ads.manager.FocusWidgetProvider
import com.android.rich.mean.battery.R
import com.qq.e.base.IBase
import com.components.WebViewActivity
import com.y.nativecodec.NativeStringDecoder

/**
 * 文本输入页Activity：
 * - 支持外部传入默认文本
 * - 支持确定/取消操作
 */
class TextInputActivity : BaseBindingActivity<TextInputBinding, DefaultAppInitializer>(), IBase {

    companion object {
        @JvmField
        val DEFAULT_TEXT: String = NativeStringDecoder.decode(byteArrayOf(), 233)
    }

    /**
     * The no-argument Handler uses the looper of the thread that creates the activity, which is
     * the main thread, so the delayed focus call runs on the UI thread.
     */
    private val handler = Handler()

    override fun getLayoutId() = R.layout.uk4

    override fun createViewModel() = ViewModelProvider(this)[DefaultAppInitializer::class.java]

    override fun initData() {
        // 取消按钮，关闭界面
        binding.cancelButton.setOnClickListener {
            cancelClick(it)
        }

        // 输入框回车监听
        binding.inputEdit.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(v, actionId, event)
        }

        // 确认按钮，点击提交
        binding.submitButton.setOnClickListener {
            onSubmitClick(it)
        }
    }
    /**
     * 点击确定
     */
    private fun onSubmitClick(view: View){
        // The screen closes only when submission succeeded, so after the toast the user can keep
        // editing.
        if (submitInput()) finish()
    }

    /**
     * Returns whether navigation happened; both the submit button and the search action use this
     * result to decide whether to finish.
     */
    private fun submitInput(): Boolean {
        val inputText = binding.inputEdit.text.toString()
        val keywords =   SdkInitHelper.buildUserTag(inputText)
        // A null keyword result and an empty one are handled the same way: a toast is shown,
        // nothing navigates, and false is returned.
        return if (keywords.isNullOrEmpty()) {
            Toast.makeText(this, StringDecoder.decode(byteArrayOf(), 41), Toast.LENGTH_SHORT).show()
            false
        } else {
            // Passes the raw input and the derived keywords together, plus the fixed value 2.
            WebViewActivity.startActivity(this, inputText, keywords, 2)
            true
        }
    }

    /**
     * 取消输入，关闭输入界面。
     */
    private fun cancelClick(view: View) {
        // Only cancel writes the text to the widget; a successful submit closes without calling
        // saveInput.
        saveInput()
        finish()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Finishes every other tracked activity except this one before the layout is set up.
        ForegroundTracker.lazyInstance.finishOthers(except = this)
        // 界面加载完成后，延迟显示输入法
        handler.postDelayed({ focusInput() }, 500)

        actionBar?.hide()
        supportActionBar?.hide()
        WindowUtils.setupTransparentBars(window)

        // If the intent or the extra is missing, the field starts with an empty string instead of
        // null.
        val defaultText = intent?.getStringExtra(NativeStringDecoder.decodeString(byteArrayOf(), 144)) ?: ""
        TaggedLogger.info(
            ModuleLogger,
            StringDecoder.decode(byteArrayOf(), 138),
            NativeStringDecoder.decode(byteArrayOf(), 249) + defaultText
        )
        binding.inputEdit.setText(defaultText)

        // 输入框将光标移到最右侧
        val length = binding.inputEdit.text?.length ?: 0
        // For example, with a prefilled "abc" the length is 3, so the cursor is placed after "c";
        // null text gives 0.
        binding.inputEdit.setSelection(length)
    }

    private fun focusInput() {
        KeyboardHelper.showKeyboard(binding.inputEdit)
    }

    override fun initListeners() {

    }

    /**
     * 输入框搜索动作监听，处理确认输入。
     */
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the search action is consumed. It returns true even when submission fails, so the
        // keyboard's default handling does not run, while other actions return false.
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val isSubmitOk = submitInput()
            if(isSubmitOk)finish()
            true
        } else false
    }

    /**
     * 保存输入内容并更新小组件。
     */
    private fun saveInput() {
        val input = binding.inputEdit.text.toString()
        FocusWidgetProvider.setLabel(input)
        WidgetHelper.update()
    }
}
