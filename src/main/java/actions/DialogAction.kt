/*
 * Turns a confirm dialog's answer into an action on its target, chosen by kind; only kind 4 acts,
 * and only on the positive button.
 */
package actions

import com.evneren.yeslotto4d.module.authenticate.ui.activity.CurrencyActivity
import subjects.emit

/** A confirm dialog's buttons: the kind picks what its target does; positive is true for the positive button. */
class DialogAction(val target: Any, val kind: Int) : (Boolean) -> Unit {
    override fun invoke(positive: Boolean) {
        // Unknown kinds do nothing; for kind 4 the target must be a CurrencyActivity or the cast
        // throws ClassCastException.
        when (kind) {
            // the currency screen goes on once the picked currency is confirmed
            4 -> if (positive) (target as CurrencyActivity).continueEvent.emit(Unit)
        }
    }
}
