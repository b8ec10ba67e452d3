package referral

import android.app.Application
import app.base.BaseViewModel
import app.callbacks.ActionDispatcher
import app.util.SubjectFactory
import com.evneren.yeslotto4d.server.response.ReferralCover
import subjects.EventSubject
import subjects.StateSubject

class ReferralViewModel(application: Application) : BaseViewModel(application) {
    val referralCover: StateSubject<ReferralCover> = SubjectFactory.stateSubject()
    val referrerLink: StateSubject<String> = SubjectFactory.stateSubject()
    val shareLinkSignal: EventSubject<String> = SubjectFactory.eventSubject()

    init {
        subscribe(referralCover) { ActionDispatcher(this, 20).accept(Unit) }
    }
}
