/*
 * Maps one Rx click event on the settings screen to an action on SettingsFragment, chosen by type.
 * Branches 0 and 2 and the else branch open an activity without reading the event. Branch 1 casts
 * the event to BaseWebViewModel and forwards its url and titleId as the "URL" and "TITLE_ID"
 * extras. Branch 3 shows an informational common dialog.
 */
package app.settings

import android.content.Intent
import com.evneren.yeslotto4d.R
import com.evneren.yeslotto4d.base.BaseWebViewActivity
import com.evneren.yeslotto4d.base.BaseWebViewModel
import com.evneren.yeslotto4d.common.model.CommonDialogModel
import com.evneren.yeslotto4d.module.account.ui.activity.ChangePasswordActivity
import com.evneren.yeslotto4d.module.home.ui.activity.HowToEarnActivity
import com.evneren.yeslotto4d.module.main.ui.activity.ChangeDisplayFontSizeActivity
import util.showCommonDialog
import io.reactivex.rxjava3.functions.Consumer

// Runs one of the settings screen actions; type selects which one.
class SettingsClickHandler(val fragment: SettingsFragment, val type: Int) : Consumer<Any> {
    override fun accept(it: Any) {
        when (type) {
            0 -> fragment.startActivity(
                Intent(
                    fragment.requireContext(),
                    ChangePasswordActivity::class.java
                )
            )
            1 -> {
                // The cast throws ClassCastException if a type-1 handler receives anything else,
                // so whatever feeds it must emit BaseWebViewModel.
                val model = it as BaseWebViewModel
                val intent = Intent(fragment.requireContext(), BaseWebViewActivity::class.java)
                // apply returns the same intent, so both extras are set before startActivity
                // receives it.
                fragment.startActivity(intent.apply {
                    putExtra("URL", model.url)
                    putExtra("TITLE_ID", model.titleId)
                })
            }
            2 -> fragment.startActivity(
                Intent(
                    fragment.requireContext(),
                    ChangeDisplayFontSizeActivity::class.java
                )
            )
            3 -> {
                showCommonDialog(
                    fragment.childFragmentManager,
                    CommonDialogModel(
                        "",
                        fragment.getString(R.string.info_message),
                        fragment.getString(R.string.ok),
                        "",
                        R.drawable.ic_info_alert,
                        true
                    ),
                    null
                )
            }
            else -> fragment.startActivity(
                Intent(fragment.requireContext(), HowToEarnActivity::class.java)
            )
        }
    }
}
