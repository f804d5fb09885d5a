package com.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** An activity that sets up its views in [initView] when it is created. */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView(savedInstanceState)
    }

    open fun initView(bundle: Bundle?) {}
}
