package app.ui.main

import reactive.ValueConsumer

/** Kind 0: loadResults' error. */
class ErrorDispatcher(val target: HomeViewModel, val kind: Int) : ValueConsumer<Throwable> {
    override fun accept(value: Throwable) {
        when (kind) {
            0 -> target.showError(value)
        }
    }
}
