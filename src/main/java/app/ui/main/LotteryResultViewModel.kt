/*
 * Holds the latest lottery data in one state subject. ActionDispatcher kind 1 pushes each received
 * LotteryData into it.
 */
package app.ui.main

import android.app.Application

import com.evneren.yeslotto4d.server.response.LotteryData

import app.base.BaseViewModel
import app.util.SubjectFactory

import io.reactivex.rxjava3.subjects.BehaviorSubject

class LotteryResultViewModel(application: Application) : BaseViewModel(application) {
    val lotteryData: BehaviorSubject<LotteryData> = SubjectFactory.stateSubject()
}
