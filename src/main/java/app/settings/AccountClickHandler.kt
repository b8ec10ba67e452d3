/*
 * Turns an incoming Rx event into one account action on SettingsFragment. The constructor's type
 * picks the branch, and no branch reads the event value, so the handler works with any emitted
 * object. Branches 0, 1 and 3 start an activity from the fragment's context. Branch 2 and the else
 * branch first show a common dialog and act only when its callback reports true.
 */
package app.settings

import android.content.Intent
import androidx.core.net.toUri
import com.evneren.yeslotto4d.R
import com.evneren.yeslotto4d.common.model.CommonDialogModel
import com.evneren.yeslotto4d.module.authenticate.ui.activity.CurrencyActivity
import com.evneren.yeslotto4d.module.authenticate.ui.activity.CustomSplashScreenActivity
import com.evneren.yeslotto4d.module.main.ui.activity.ContactUsActivity
import util.showCommonDialog
import io.reactivex.rxjava3.functions.Consumer

// Runs one of the account actions of the settings screen; type selects which one.
class AccountClickHandler(val fragment: SettingsFragment, val type: Int) : Consumer<Any> {
    override fun accept(it: Any) {
        when (type) {
            0 -> {
                fragment.startActivity(Intent(fragment.requireContext(), CurrencyActivity::class.java))
            }
            1 -> {
                fragment.startActivity(Intent(fragment.requireContext(), ContactUsActivity::class.java))
            }
            2 -> {
                showCommonDialog(
                    fragment.childFragmentManager,
                    CommonDialogModel(
                        fragment.getString(R.string.message_dialog_exit_title),
                        fragment.getString(R.string.message_dialog_exit_info),
                        fragment.getString(R.string.ok),
                        fragment.getString(R.string.cancel),
                        R.drawable.ic_logout,
                        true
                    )
                ) { status ->
                    if (status) {
                        // finishAffinity finishes this activity and the activities below it in the
                        // current task that share its affinity, so confirming closes more than
                        // just the settings screen.
                        fragment.requireActivity().finishAffinity()
                    }
                }
            }
            3 -> {
                val intent =
                    Intent(fragment.requireContext(), CustomSplashScreenActivity::class.java)
                intent.apply {
                    // NEW_TASK together with CLEAR_TASK empties the existing task before the
                    // splash activity starts, so Back cannot return to the settings screen or
                    // anything beneath it.
                    flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                fragment.startActivity(intent)
            }
            else -> {
                showCommonDialog(
                    fragment.childFragmentManager,
                    CommonDialogModel(
                        fragment.getString(R.string.app_update_title),
                        fragment.getString(R.string.app_update_info),
                        fragment.getString(R.string.action_update),
                        fragment.getString(R.string.cancel),
                        R.drawable.ic_update,
                        true
                    )
                ) { status ->
                    if (status) {
                        // The market: URI is built from the running app's own packageName, so the
                        // details page shown is always for this app.
                        val goToMarket = Intent(
                            Intent.ACTION_VIEW,
                            "market://details?id=${fragment.requireContext().packageName}".toUri()
                        )
                        fragment.startActivity(goToMarket)
                    }
                }
            }
        }
    }
}
