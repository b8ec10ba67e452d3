package com.evneren.yeslotto4d.module.main.ui.activity

import android.os.Bundle
import app.settings.SettingsFragment
import com.evneren.yeslotto4d.R
import com.evneren.yeslotto4d.base.BaseActivity

class MainActivity : BaseActivity() {
    override fun getScreenTitle() = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.settingsContainer, SettingsFragment()).commit()
        }
    }
}
