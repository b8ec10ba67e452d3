package referral

import app.base.LoadingState
import functions.Consumer
import subjects.emit
import viewmodel.ProfileViewModel

/** Request failures; kind 8: ProfileViewModel's profile request. */
class ReferralCallbacks(val target: Any, val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        val self = target as ProfileViewModel
        self.loadingState.emit(LoadingState.DONE)
        self.message.emit((value as Throwable).message ?: value.toString())
    }
}
