/*
 * Ends loading, then publishes the info. target must be an AffiliateViewModel and value a
 * GetAffiliateGroupData, or a cast throws.
 */
package referral

import app.base.LoadingState
import com.evneren.yeslotto4d.server.response.GetAffiliateGroupData
import io.reactivex.rxjava3.functions.Consumer
import subjects.emit

/** The affiliate info request's answer (kind 4, the only kind): loading ends and the info reaches [target]. */
class ReferralDispatcher(val target: Any, val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        val viewModel = target as AffiliateViewModel
        viewModel.loadingState.emit(LoadingState.DONE)
        viewModel.affiliateInfo.emit(value as GetAffiliateGroupData)
    }
}
