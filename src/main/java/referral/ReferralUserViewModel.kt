package referral

import android.app.Application
import app.base.BaseViewModel
import app.callbacks.ActionDispatcher
import app.util.SubjectFactory
import com.evneren.yeslotto4d.server.response.ReferralUser
import subjects.StateSubject

class ReferralUserViewModel(application: Application) : BaseViewModel(application) {
    val referralUser: StateSubject<ReferralUser> = SubjectFactory.stateSubject()
    val userId: StateSubject<String> = SubjectFactory.stateSubject()

    init {
        subscribe(referralUser) { ActionDispatcher(this, 21).accept(Unit) }
    }
}
