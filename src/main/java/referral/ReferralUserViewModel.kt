/*
 * Holds a referral user and a user id as BehaviorSubjects. Each new referralUser builds an
 * ActionDispatcher of kind 21 and passes it Unit, not the user.
 */
package referral

import android.app.Application
import app.base.BaseViewModel
import app.callbacks.ActionDispatcher
import app.util.SubjectFactory
import com.evneren.yeslotto4d.server.response.ReferralUser
import io.reactivex.rxjava3.subjects.BehaviorSubject

class ReferralUserViewModel(application: Application) : BaseViewModel(application) {
    val referralUser: BehaviorSubject<ReferralUser> = SubjectFactory.stateSubject()
    val userId: BehaviorSubject<String> = SubjectFactory.stateSubject()

    init {
        subscribe(referralUser) { ActionDispatcher(this, 21).accept(Unit) }
    }
}
