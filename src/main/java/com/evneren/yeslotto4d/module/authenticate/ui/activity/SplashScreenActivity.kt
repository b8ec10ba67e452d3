package com.evneren.yeslotto4d.module.authenticate.ui.activity

import android.os.Bundle
import com.evneren.yeslotto4d.R
import com.evneren.yeslotto4d.base.BaseActivity

class SplashScreenActivity : BaseActivity() {
    override fun getScreenTitle() = ""

    override fun isToolbarEnabled() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
    }
}
