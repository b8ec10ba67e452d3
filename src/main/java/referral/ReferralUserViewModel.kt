package referral

import android.app.Application
import app.base.BaseViewModel
import app.util.SubjectFactory
import com.evneren.yeslotto4d.server.response.ReferralUser
import subjects.StateSubject

class ReferralUserViewModel(application: Application) : BaseViewModel(application) {
    val referralUser: StateSubject<ReferralUser> = SubjectFactory.stateSubject()
    val userId: StateSubject<String> = SubjectFactory.stateSubject()
}
