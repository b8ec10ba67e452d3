package viewmodel

import android.app.Application
import app.base.BaseViewModel
import app.util.SubjectFactory
import subjects.StateSubject

class ChangePasswordViewModel(application: Application) : BaseViewModel(application) {
    @JvmField val selectedDate: StateSubject<String> = SubjectFactory.stateSubject()
}

class AddMemberViewModel(application: Application) : BaseViewModel(application) {
    @JvmField val selectedDate: StateSubject<String> = SubjectFactory.stateSubject()
}
