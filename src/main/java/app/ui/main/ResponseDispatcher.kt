/*
 * Ends HomeViewModel's loading for every kind, then kind 2 publishes the home cover; a value that
 * isn't a HomeCover makes the cast throw.
 */
package app.ui.main

import app.base.LoadingState
import com.evneren.yeslotto4d.server.response.HomeCover
import io.reactivex.rxjava3.functions.Consumer
import subjects.emit

/** A response of HomeViewModel's requests; the kind picks the request. */
class ResponseDispatcher(val target: HomeViewModel, val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        target.loadingState.emit(LoadingState.DONE)
        when (kind) {
            2 -> target.homeCover.emit(value as HomeCover)
        }
    }
}
