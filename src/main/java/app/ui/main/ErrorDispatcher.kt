package app.ui.main

import app.base.LoadingState
import reactive.ValueConsumer
import subjects.emit

/** Kind 0: loadResults' error. */
class ErrorDispatcher(val target: HomeViewModel, val kind: Int) : ValueConsumer<Throwable> {
    override fun accept(value: Throwable) {
        target.loadingState.emit(LoadingState.DONE)
        when (kind) {
            0 -> target.message.emit(value.message.orEmpty())
        }
    }
}
