package referral

import android.app.Application
import app.base.BaseViewModel
import app.util.SubjectFactory
import subjects.StateSubject

class ReferralInputViewModel(application: Application) : BaseViewModel(application) {
    val inputText: StateSubject<String> = SubjectFactory.stateSubjectOf("")
}
