/*
 * Keeps the picked position in a subject that replays it to new subscribers, and sends each change
 * as a one-off event.
 */
package app.selection

import android.app.Application
import app.base.BaseViewModel
import app.util.SubjectFactory
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.BehaviorSubject

/** A picked position: kept, then announced. */
class SelectionViewModel(application: Application) : BaseViewModel(application) {
    val selectedPosition: BehaviorSubject<Int> = SubjectFactory.stateSubject()
    val positionChanged: PublishSubject<Int> = SubjectFactory.eventSubject()
}
