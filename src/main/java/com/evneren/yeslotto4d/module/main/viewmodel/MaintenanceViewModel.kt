/*
 * A view model whose only addition is closeEvent, a subject that keeps no value, so only current
 * subscribers get its events.
 */
package com.evneren.yeslotto4d.module.main.viewmodel

import android.app.Application
import app.base.BaseViewModel
import app.util.SubjectFactory
import io.reactivex.rxjava3.subjects.PublishSubject

class MaintenanceViewModel(application: Application) : BaseViewModel(application) {
    val closeEvent: PublishSubject<Unit> = SubjectFactory.eventSubject()
}
