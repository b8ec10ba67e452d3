/*
 * The filter's selected position, made by stateSubjectOf with 0, and the result list's ListItems,
 * each in a BehaviorSubject for its screen to observe.
 */
package results

import adapters.ListItem
import android.app.Application
import app.base.BaseViewModel
import app.util.SubjectFactory
import io.reactivex.rxjava3.subjects.BehaviorSubject

class ResultFilterViewModel(application: Application) : BaseViewModel(application) {
    val selectedPosition: BehaviorSubject<Int> = SubjectFactory.stateSubjectOf(0)
}

class ResultListViewModel(application: Application) : BaseViewModel(application) {
    val items: BehaviorSubject<ArrayList<ListItem>> = SubjectFactory.stateSubject()
}
