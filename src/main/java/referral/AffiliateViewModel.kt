package referral

import android.app.Application
import app.base.BaseViewModel
import app.util.SubjectFactory
import com.evneren.yeslotto4d.server.response.GetAffiliateGroupData
import subjects.StateSubject

class AffiliateViewModel(application: Application) : BaseViewModel(application) {
    val affiliateInfo: StateSubject<GetAffiliateGroupData> = SubjectFactory.stateSubject()
}
