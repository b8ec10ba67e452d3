package com.evneren.yeslotto4d.module.affiliate.ui.activity

import com.evneren.yeslotto4d.base.BaseActivity

class AddCommissionPlanActivity : BaseActivity() {
    override fun getScreenTitle() = ""
}
