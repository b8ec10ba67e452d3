/*
 * Turns an Rx event into one settings-menu action on SettingsFragment, and type chooses the
 * branch. Most branches ignore the event and either open an activity or show a logout
 * confirmation. Branch 2 instead expects a JsonGetVersion. It then either shows
 * AppUpdateDialogFragment or emits an up-to-date event on fragment.settingsStore.
 */
package app.settings

import android.content.Intent
import android.os.Bundle
import com.evneren.yeslotto4d.R
import com.evneren.yeslotto4d.common.model.CommonDialogModel
import com.evneren.yeslotto4d.module.bet.ui.activity.HowToBetActivity
import com.evneren.yeslotto4d.module.main.ui.activity.BlogActivity
import com.evneren.yeslotto4d.module.main.ui.activity.ChangeLanguageActivity
import com.evneren.yeslotto4d.module.main.ui.activity.CustomAppNameAndIconActivity
import com.evneren.yeslotto4d.server.response.JsonGetVersion
import update.SettingsEvent
import update.UpdateStatus
import subjects.emit
import util.showCommonDialog
import util.showFragment
import io.reactivex.rxjava3.functions.Consumer

// Runs one of the settings menu actions; type selects which one.
class MenuClickHandler(val fragment: SettingsFragment, val type: Int) : Consumer<Any> {

    override fun accept(it: Any) {
        when (type) {
            0 -> {
                showCommonDialog(
                    fragment.childFragmentManager,
                    CommonDialogModel(
                        fragment.getString(R.string.logout),
                        fragment.getString(R.string.logout_warning),
                        fragment.getString(R.string.logout),
                        fragment.getString(R.string.cancel),
                        R.drawable.ic_logout_header,
                        true
                    )
                ) { status ->
                    if (status) {
                        // logout runs only when the dialog reports true; any other result leaves
                        // the session untouched.
                        fragment.logout()
                    }
                }
            }
            1 -> fragment.startActivity(Intent(fragment.requireContext(), ChangeLanguageActivity::class.java))
            2 -> {
                val response = it as JsonGetVersion
                // A response without data ends the handler silently, with no dialog and no
                // up-to-date event.
                val data = response.data ?: return
                // Both checks treat a positive compareVersions result as true, and a null version
                // is compared as an empty string. isForceUpdate only has an effect when a new
                // version is available, because it is passed on only inside the dialog branch.
                val isNewAvailable =
                    (fragment.versionChecker()).compareVersions(data.latestVer ?: "") > 0
                val isForceUpdate =
                    fragment.versionChecker().compareVersions(data.forceUpdateVer ?: "") > 0
                if (isNewAvailable) {
                    AppUpdateDialogFragment().apply {
                        arguments = Bundle().apply {
                            // The force flag and the version data travel in the fragment's
                            // arguments bundle, so they survive the dialog being recreated.
                            putBoolean("BOOLEAN", isForceUpdate)
                            putParcelable("OBJECT", data)
                        }
                        showFragment(fragment.childFragmentManager)
                    }
                } else {
                    fragment.settingsStore.emit(SettingsEvent(UpdateStatus.APP_UP_TO_DATE))
                }
            }
            3 -> {
                fragment.startActivity(Intent(fragment.requireContext(), CustomAppNameAndIconActivity::class.java))
            }
            4 -> {
                fragment.startActivity(Intent(fragment.requireContext(), BlogActivity::class.java))
            }
            else -> fragment.startActivity(Intent(fragment.requireContext(), HowToBetActivity::class.java))
        }
    }
}
