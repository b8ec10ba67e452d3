package viewmodel

import android.app.Application
import app.base.BaseViewModel
import app.util.SubjectFactory
import com.evneren.yeslotto4d.base.SpinnerModel
import subjects.EventSubject
import subjects.StateSubject
import subjects.emit

/** A picker field: the picked model with its title, id and value. */
class SpinnerFieldViewModel(application: Application) : BaseViewModel(application) {
    val selectedSpinner: StateSubject<SpinnerModel> = SubjectFactory.stateSubject()
    val selectedTitle: StateSubject<String> = SubjectFactory.stateSubject()
    val selectedId: StateSubject<String> = SubjectFactory.stateSubject()
    val selectedValue: StateSubject<String> = SubjectFactory.stateSubject()
}

/** An info screen's action: each call is signalled to its screen. */
class ActionViewModel(application: Application) : BaseViewModel(application) {
    val actionSignal: EventSubject<Unit> = SubjectFactory.eventSubject()

    fun onAction() = actionSignal.emit(Unit)
}
