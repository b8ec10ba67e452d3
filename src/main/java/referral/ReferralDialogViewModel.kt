/*
 * Signals closing through closeEvent, a PublishSubject, so only the subscribers present when it
 * fires see it.
 */
package referral

import android.app.Application
import app.base.BaseViewModel
import app.util.SubjectFactory
import io.reactivex.rxjava3.subjects.PublishSubject

class ReferralDialogViewModel(application: Application) : BaseViewModel(application) {
    val closeEvent: PublishSubject<Unit> = SubjectFactory.eventSubject()
}
