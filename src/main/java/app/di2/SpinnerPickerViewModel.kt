/*
 * Shared state for a spinner picker: the model being picked replays to late subscribers, while the
 * chosen action and the close request are one-off events that only current subscribers see.
 */
package app.di2

import android.app.Application
import app.base.BaseViewModel
import app.util.SubjectFactory
import com.evneren.yeslotto4d.base.SpinnerModel
import core.ActionEvent
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.BehaviorSubject

/** The spinner picker's view model: the field it picks for, the result it hands back, and its closing. */
class SpinnerPickerViewModel(application: Application) : BaseViewModel(application) {
    val spinnerModel: BehaviorSubject<SpinnerModel> = SubjectFactory.stateSubject()
    val actionEvent: PublishSubject<ActionEvent> = SubjectFactory.eventSubject()
    val dismissEvent: PublishSubject<Unit> = SubjectFactory.eventSubject()
}
