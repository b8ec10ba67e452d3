package input

import android.app.Application
import app.base.BaseViewModel
import app.util.SubjectFactory
import subjects.StateSubject

class InputViewModel(application: Application) : BaseViewModel(application) {
    val inputText: StateSubject<String> = SubjectFactory.stateSubject()
}
