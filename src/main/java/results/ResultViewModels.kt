package results

import adapters.ListItem
import android.app.Application
import app.base.BaseViewModel
import app.util.SubjectFactory
import subjects.StateSubject

class ResultFilterViewModel(application: Application) : BaseViewModel(application) {
    val selectedPosition: StateSubject<Int> = SubjectFactory.stateSubjectOf(0)
}

class ResultListViewModel(application: Application) : BaseViewModel(application) {
    val items: StateSubject<ArrayList<ListItem>> = SubjectFactory.stateSubject()
}
