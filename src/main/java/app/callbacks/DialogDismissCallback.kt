/*
 * Closing a message dialog in any way, by button or otherwise, hands the edit-profile screen to
 * ActionDispatcher kind 1.
 */
package app.callbacks

import android.content.DialogInterface
import com.evneren.yeslotto4d.module.account.ui.activity.EditProfileActivity

/** A message dialog's dismissal; kind 0: the edit-profile screen is done once its message is read. */
class DialogDismissCallback(val activity: EditProfileActivity, val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) = ActionDispatcher(activity, 1).accept(Unit)
}
