/*
 * Handles EditProfileActivity events by kind. Kind 0 opens the spinner picker with the emitted
 * SpinnerModel under the OBJECT extra. Any other kind shows the emitted string in a dialog.
 */
package app.callbacks

import android.content.Intent
import com.evneren.yeslotto4d.base.SpinnerModel
import com.evneren.yeslotto4d.common.activity.SpinnerPickerActivity
import com.evneren.yeslotto4d.module.account.ui.activity.EditProfileActivity
import io.reactivex.rxjava3.functions.Consumer
import app.util.ViewUtils

class EditProfileConsumer(val activity: EditProfileActivity, val kind: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        val self = activity
        when (kind) {
            0 -> {
                val spinner = value as SpinnerModel
                val intent = Intent(self.activityContext(), SpinnerPickerActivity::class.java)
                intent.putExtra("OBJECT", spinner)
                self.startActivity(intent)
            }
            else -> {
                // DialogDismissCallback built with kind 0 is handed to ViewUtils.showDialog
                // alongside the message.
                ViewUtils.showDialog(self.activityContext(), value as String, DialogDismissCallback(self, 0), true)
            }
        }
    }
}
