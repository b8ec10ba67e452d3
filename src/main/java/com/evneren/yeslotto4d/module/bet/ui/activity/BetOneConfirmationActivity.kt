/*
 * A screen with an empty title that holds a selected position in a BehaviorSubject, which hands
 * its latest value to each new subscriber.
 */
package com.evneren.yeslotto4d.module.bet.ui.activity

import app.util.SubjectFactory
import com.evneren.yeslotto4d.base.BaseActivity
import io.reactivex.rxjava3.subjects.BehaviorSubject

class BetOneConfirmationActivity : BaseActivity() {
    @JvmField val selectedPosition: BehaviorSubject<Int> = SubjectFactory.stateSubject()

    override fun getScreenTitle() = ""
}
