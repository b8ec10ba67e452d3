/*
 * Consumers that finish ReloadViewModel's master-data request: ResponseHandler stores the others
 * entries as JSON, and ErrorHandler reports failures. Each kind checks its target by cast, and any
 * other kind does nothing.
 */
package app.handlers

import app.base.LoadingState
import app.viewmodel.ReloadViewModel
import com.evneren.yeslotto4d.server.response.MasterData
import json.JsonProvider
import io.reactivex.rxjava3.functions.Consumer
import subjects.emit

/** A request's response; kind 24: ReloadViewModel's master data, whose "others" are stored (getOthers). */
class ResponseHandler(val target: Any, val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            24 -> {
                // Smart cast: from here target is a ReloadViewModel, and any other target throws
                // ClassCastException.
                target as ReloadViewModel
                target.loadingState.emit(LoadingState.DONE)
                // A null others list is saved as an empty JSON array, so getOthers later reads an
                // empty list rather than nothing.
                target.sessionManager.storage.save(JsonProvider.get().toJson((value as MasterData).others.orEmpty()), "OTHERS")
            }
        }
    }
}

/** A request's error; kind 13: ReloadViewModel's, shown as a message. */
class ErrorHandler(val target: Any, val kind: Int) : Consumer<Throwable> {
    override fun accept(value: Throwable) {
        when (kind) {
            13 -> {
                (target as ReloadViewModel).showError(value)
            }
        }
    }
}
