/*
 * Marks loading done and then publishes the result as the profile. target must be a
 * ProfileViewModel and value a User, or a cast throws.
 */
package packageinfo

import app.base.LoadingState
import com.evneren.yeslotto4d.server.response.User
import io.reactivex.rxjava3.functions.Consumer
import subjects.emit
import viewmodel.ProfileViewModel

/** Request results; kind 5: the profile response of ProfileViewModel. */
class PackageCallbacks(val target: Any, val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        val viewModel = target as ProfileViewModel
        viewModel.loadingState.emit(LoadingState.DONE)
        viewModel.profile.emit(value as User)
    }
}
