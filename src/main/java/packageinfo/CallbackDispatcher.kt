package packageinfo

import app.base.LoadingState
import referral.AffiliateViewModel
import reactive.EventConsumer
import subjects.emit

/** The affiliate info request's failure (kind 5, the only kind): loading ends and [target] shows the error. */
class CallbackDispatcher(val target: Any, val kind: Int) : EventConsumer<Throwable> {
    override fun accept(value: Throwable) {
        val viewModel = target as AffiliateViewModel
        viewModel.loadingState.emit(LoadingState.DONE)
        viewModel.message.emit(value.message.orEmpty())
    }
}
