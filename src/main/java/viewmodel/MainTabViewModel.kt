/*
 * Tab picker logic for a dialog: setupInput subscribes to the dialog's input streams and feeds
 * four output subjects. Showing the view or retrying loads the titles from the main_tabs string
 * array, a click records the tab index and enables proceeding, and proceeding ends in
 * dismissEvent. Every subscription goes into disposables, which are cleared on ON_DESTROY, so
 * setupInput must be called once per created view.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.Lifecycle
import app.base.BaseViewModel
import app.util.SubjectFactory
import com.evneren.yeslotto4d.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.BehaviorSubject
import subjects.emit

class MainTabViewModel(application: Application) : BaseViewModel(application) {
    interface Input {
        fun onLifecycle(): Observable<Lifecycle.Event>
        fun onViewCreated(): Observable<Unit>
        fun onRetry(): Observable<Unit>
        fun onItemClick(): Observable<Int>
        fun onProceedClick(): Observable<Unit>
        fun onProceed(): PublishSubject<Unit>
    }

    val itemList: BehaviorSubject<List<String>> = SubjectFactory.stateSubject()
    /**
     * Starts false, so proceeding stays disabled until the first item click.
     */
    val proceedEnabled: BehaviorSubject<Boolean> = SubjectFactory.stateSubjectOf(false)
    val selectedPage: BehaviorSubject<Int> = SubjectFactory.stateSubject()
    val dismissEvent: PublishSubject<Unit> = SubjectFactory.eventSubject()

    fun setupInput(input: Input) {
        // the inputs come from the dialog's views: stop listening when it is destroyed
        subscribe(input.onLifecycle()) { if (it == Lifecycle.Event.ON_DESTROY) disposables.clear() }
        subscribe(Observable.merge(input.onViewCreated(), input.onRetry())) {
            itemList.emit(getApplication<Application>().resources.getStringArray(R.array.main_tabs).toList())
        }
        subscribe(input.onItemClick()) {
            selectedPage.emit(it)
            proceedEnabled.emit(true)
        }
        // Routed through onProceed rather than straight to dismissEvent, so anything else emitting
        // on that subject dismisses the dialog the same way.
        subscribe(input.onProceedClick()) { input.onProceed().emit(Unit) }
        subscribe(input.onProceed()) { dismissEvent.emit(Unit) }
    }
}
