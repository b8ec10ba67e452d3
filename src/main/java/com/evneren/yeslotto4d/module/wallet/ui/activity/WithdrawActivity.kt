package com.evneren.yeslotto4d.module.wallet.ui.activity

import com.evneren.yeslotto4d.base.BaseActivity

class WithdrawActivity : BaseActivity() {
    override fun getScreenTitle() = ""
}
