/*
 * Two form view models, each keeping one date string in a BehaviorSubject that replays its latest
 * value to new subscribers; @JvmField exposes it as a plain field.
 */
package viewmodel

import android.app.Application
import app.base.BaseViewModel
import app.util.SubjectFactory
import io.reactivex.rxjava3.subjects.BehaviorSubject

class ChangePasswordViewModel(application: Application) : BaseViewModel(application) {
    @JvmField val selectedDate: BehaviorSubject<String> = SubjectFactory.stateSubject()
}

class AddMemberViewModel(application: Application) : BaseViewModel(application) {
    @JvmField val selectedDate: BehaviorSubject<String> = SubjectFactory.stateSubject()
}
