/*
 * Holds the affiliate group info in a BehaviorSubject; ReferralDispatcher fills it, and new
 * subscribers get the latest value.
 */
package referral

import android.app.Application
import app.base.BaseViewModel
import app.util.SubjectFactory
import com.evneren.yeslotto4d.server.response.GetAffiliateGroupData
import io.reactivex.rxjava3.subjects.BehaviorSubject

class AffiliateViewModel(application: Application) : BaseViewModel(application) {
    val affiliateInfo: BehaviorSubject<GetAffiliateGroupData> = SubjectFactory.stateSubject()
}
