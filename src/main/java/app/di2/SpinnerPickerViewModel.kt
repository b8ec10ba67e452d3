package app.di2

import android.app.Application
import app.base.BaseViewModel
import app.util.SubjectFactory
import com.evneren.yeslotto4d.base.SpinnerModel
import core.ActionEvent
import subjects.EventSubject
import subjects.StateSubject

/** The spinner picker's view model: the field it picks for, the result it hands back, and its closing. */
class SpinnerPickerViewModel(application: Application) : BaseViewModel(application) {
    val spinnerModel: StateSubject<SpinnerModel> = SubjectFactory.stateSubject()
    val actionEvent: EventSubject<ActionEvent> = SubjectFactory.eventSubject()
    val dismissEvent: EventSubject<Unit> = SubjectFactory.eventSubject()
}
