package com.evneren.yeslotto4d.module.authenticate.ui.activity

import com.evneren.yeslotto4d.base.BaseActivity

class CurrencyActivity : BaseActivity() {
    override fun getScreenTitle() = ""
}
