/*
 * Sends HomeViewModel's results-loading failure to showError, which ends loading and shows its
 * message.
 */
package app.ui.main

import io.reactivex.rxjava3.functions.Consumer

/** Kind 0: loadResults' error. */
class ErrorDispatcher(val target: HomeViewModel, val kind: Int) : Consumer<Throwable> {
    override fun accept(value: Throwable) {
        when (kind) {
            0 -> target.showError(value)
        }
    }
}
