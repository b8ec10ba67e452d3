package app.selection

import android.app.Application
import app.base.BaseViewModel
import app.util.SubjectFactory
import subjects.EventSubject
import subjects.StateSubject

/** A picked position: kept, then announced. */
class SelectionViewModel(application: Application) : BaseViewModel(application) {
    val selectedPosition: StateSubject<Int> = SubjectFactory.stateSubject()
    val positionChanged: EventSubject<Int> = SubjectFactory.eventSubject()
}
