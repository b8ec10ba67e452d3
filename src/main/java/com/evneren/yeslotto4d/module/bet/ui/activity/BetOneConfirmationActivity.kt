package com.evneren.yeslotto4d.module.bet.ui.activity

import app.util.SubjectFactory
import com.evneren.yeslotto4d.base.BaseActivity
import subjects.StateSubject

class BetOneConfirmationActivity : BaseActivity() {
    @JvmField val selectedPosition: StateSubject<Int> = SubjectFactory.stateSubject()

    override fun getScreenTitle() = ""
}
