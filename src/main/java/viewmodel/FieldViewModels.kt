/*
 * Two view models: one holds a picked SpinnerModel beside its title, id and value as separate
 * replaying subjects, so views can bind each part alone; the other turns each onAction call into
 * one event on its subject.
 */
package viewmodel

import android.app.Application
import app.base.BaseViewModel
import app.util.SubjectFactory
import com.evneren.yeslotto4d.base.SpinnerModel
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.BehaviorSubject
import subjects.emit

/** A picker field: the picked model with its title, id and value. */
class SpinnerFieldViewModel(application: Application) : BaseViewModel(application) {
    val selectedSpinner: BehaviorSubject<SpinnerModel> = SubjectFactory.stateSubject()
    val selectedTitle: BehaviorSubject<String> = SubjectFactory.stateSubject()
    val selectedId: BehaviorSubject<String> = SubjectFactory.stateSubject()
    val selectedValue: BehaviorSubject<String> = SubjectFactory.stateSubject()
}

/** An info screen's action: each call is signalled to its screen. */
class ActionViewModel(application: Application) : BaseViewModel(application) {
    /**
     * A PublishSubject, so only screens already subscribed see an action; earlier calls are not
     * replayed to later subscribers.
     */
    val actionSignal: PublishSubject<Unit> = SubjectFactory.eventSubject()

    fun onAction() = actionSignal.emit(Unit)
}
