package com.evneren.yeslotto4d.module.main.viewmodel

import android.app.Application
import app.base.BaseViewModel
import app.util.SubjectFactory
import subjects.EventSubject

class MaintenanceViewModel(application: Application) : BaseViewModel(application) {
    val closeEvent: EventSubject<Unit> = SubjectFactory.eventSubject()
}
