/*
 * Holds the referral cover and the referrer link as BehaviorSubjects, which replay their latest
 * value, and shareLinkSignal as a PublishSubject, which does not. Each new cover goes to an
 * ActionDispatcher of kind 20 as Unit.
 */
package referral

import android.app.Application
import app.base.BaseViewModel
import app.callbacks.ActionDispatcher
import app.util.SubjectFactory
import com.evneren.yeslotto4d.server.response.ReferralCover
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.BehaviorSubject

class ReferralViewModel(application: Application) : BaseViewModel(application) {
    val referralCover: BehaviorSubject<ReferralCover> = SubjectFactory.stateSubject()
    val referrerLink: BehaviorSubject<String> = SubjectFactory.stateSubject()
    val shareLinkSignal: PublishSubject<String> = SubjectFactory.eventSubject()

    init {
        subscribe(referralCover) { ActionDispatcher(this, 20).accept(Unit) }
    }
}
