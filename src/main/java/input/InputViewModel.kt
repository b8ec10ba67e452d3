/*
 * Keeps the entered text in a BehaviorSubject, so a new subscriber gets the latest value.
 */
package input

import android.app.Application
import app.base.BaseViewModel
import app.util.SubjectFactory
import io.reactivex.rxjava3.subjects.BehaviorSubject

class InputViewModel(application: Application) : BaseViewModel(application) {
    val inputText: BehaviorSubject<String> = SubjectFactory.stateSubject()
}
