/*
 * A screen with an empty title that holds the withdrawal master data as state, so a subscriber
 * gets the latest value as soon as it subscribes.
 */
package com.evneren.yeslotto4d.module.wallet.ui.activity

import app.util.SubjectFactory
import com.evneren.yeslotto4d.base.BaseActivity
import com.evneren.yeslotto4d.server.response.WithdrawalMasterData
import io.reactivex.rxjava3.subjects.BehaviorSubject

class WithdrawActivity : BaseActivity() {
    override fun getScreenTitle() = ""

    val withdrawalMasterData: BehaviorSubject<WithdrawalMasterData> = SubjectFactory.stateSubject()
}
