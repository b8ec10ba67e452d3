package referral

import android.app.Application
import app.base.BaseViewModel
import app.util.SubjectFactory
import subjects.EventSubject

class ReferralDialogViewModel(application: Application) : BaseViewModel(application) {
    val closeEvent: EventSubject<Unit> = SubjectFactory.eventSubject()
}
