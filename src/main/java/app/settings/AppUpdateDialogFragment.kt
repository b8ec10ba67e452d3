/*
 * Builds the update dialog from its arguments. BOOLEAN marks a forced update, and OBJECT carries
 * the version data whose latest version is shown. The update button opens this app's store page.
 */
package app.settings

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.core.net.toUri
import androidx.fragment.app.DialogFragment
import com.evneren.yeslotto4d.R
import com.evneren.yeslotto4d.server.response.VersionData

/** Offers a newer version; a forced update can't be put off. */
class AppUpdateDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws when the fragment was given no arguments; a missing OBJECT only
        // leaves the version text empty.
        val force = requireArguments().getBoolean("BOOLEAN")
        @Suppress("DEPRECATION")
        val data = requireArguments().getParcelable<VersionData>("OBJECT")
        // A dialog that can't be cancelled ignores back presses and taps outside it.
        isCancelable = !force
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(R.string.app_update_title)
            .setMessage(getString(R.string.app_update_version, data?.latestVer ?: ""))
            .setIcon(R.drawable.ic_update)
            .setPositiveButton(R.string.action_update) { _, _ ->
                startActivity(Intent(Intent.ACTION_VIEW, "market://details?id=${requireContext().packageName}".toUri()))
            }
        // A forced update gets no cancel button, so updating is the only choice.
        if (!force) builder.setNegativeButton(R.string.cancel, null)
        return builder.create()
    }
}
