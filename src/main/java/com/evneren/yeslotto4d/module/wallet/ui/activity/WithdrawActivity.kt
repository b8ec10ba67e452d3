package com.evneren.yeslotto4d.module.wallet.ui.activity

import app.util.SubjectFactory
import com.evneren.yeslotto4d.base.BaseActivity
import com.evneren.yeslotto4d.server.response.WithdrawalMasterData
import subjects.StateSubject

class WithdrawActivity : BaseActivity() {
    override fun getScreenTitle() = ""

    val withdrawalMasterData: StateSubject<WithdrawalMasterData> = SubjectFactory.stateSubject()
}
