/*
 * One consumer serves two outcomes. Kind 0 ends loading and publishes the results. Kind 2 expects
 * a Throwable and passes it to showError, which ends loading itself.
 */
package app.ui.main

import app.base.LoadingState
import com.evneren.yeslotto4d.server.response.LotteryResultCover
import io.reactivex.rxjava3.functions.Consumer
import subjects.emit

/** Kind 0: the lottery results of loadResults. Kind 2: loadHome's error. */
class ResultDispatcher(val target: HomeViewModel, val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                target.loadingState.emit(LoadingState.DONE)
                target.lotteryResult.emit(value as LotteryResultCover)
            }
            2 -> target.showError(value as Throwable)
        }
    }
}
