/*
 * Keeps one User as replaying state: a screen that subscribes after it was set still gets the
 * latest user at once.
 */
package viewmodel

import android.app.Application
import app.base.BaseViewModel
import app.util.SubjectFactory
import com.evneren.yeslotto4d.server.response.User
import io.reactivex.rxjava3.subjects.BehaviorSubject

/** The profile screens' view model: the user from the profile request. */
class ProfileViewModel(application: Application) : BaseViewModel(application) {
    val profile: BehaviorSubject<User> = SubjectFactory.stateSubject()
}
