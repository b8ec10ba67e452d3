/*
 * target must be a ProfileViewModel and value a Throwable; otherwise a cast throws before
 * showError runs.
 */
package referral

import io.reactivex.rxjava3.functions.Consumer
import viewmodel.ProfileViewModel

/** Request failures; kind 8: ProfileViewModel's profile request. */
class ReferralCallbacks(val target: Any, val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        (target as ProfileViewModel).showError(value as Throwable)
    }
}
