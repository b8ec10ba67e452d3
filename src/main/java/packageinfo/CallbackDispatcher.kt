/*
 * Casts target to AffiliateViewModel and passes the error to its showError; any other target makes
 * the cast throw.
 */
package packageinfo

import referral.AffiliateViewModel
import io.reactivex.rxjava3.functions.Consumer

/** The affiliate info request's failure (kind 5, the only kind): loading ends and [target] shows the error. */
class CallbackDispatcher(val target: Any, val kind: Int) : Consumer<Throwable> {
    override fun accept(value: Throwable) {
        (target as AffiliateViewModel).showError(value)
    }
}
