/*
 * View and dialog helpers. showCommonDialog stores a model and a callback on a new
 * CommonDialogFragment and shows it, tagged with the class's simple name. The fragment then builds
 * its AlertDialog from that model in onCreateDialog.
 */
package util

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.evneren.yeslotto4d.common.model.CommonDialogModel

/** Shows the view, or hides it, keeping its space when [keepSpace] is set. */
fun View.setVisible(visible: Boolean, keepSpace: Boolean) {
    // keepSpace picks INVISIBLE, which keeps the view's layout space, over GONE, which frees it.
    visibility = if (visible) View.VISIBLE else if (keepSpace) View.INVISIBLE else View.GONE
}

fun DialogFragment.showFragment(fragmentManager: FragmentManager) = show(fragmentManager, javaClass.simpleName)

/**
 * Both helpers do the same setText.
 */
fun TextView.setEditTextText(text: String?) = setText(text)

fun TextView.setTextViewValue(text: String?) = setText(text)

/** Shows a confirm dialog; [callback] gets true for the positive button and false for the negative one. */
fun showCommonDialog(fragmentManager: FragmentManager, model: CommonDialogModel, callback: ((Boolean) -> Unit)?) =
    CommonDialogFragment().also { it.model = model; it.callback = callback }.showFragment(fragmentManager)

class CommonDialogFragment : DialogFragment() {
    // Plain fields, set before the dialog is shown; a recreated fragment starts with both null.
    var model: CommonDialogModel? = null
    var callback: ((Boolean) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no model, a default dialog is returned and dismissed at once.
        val model = model ?: return super.onCreateDialog(savedInstanceState).also { dismiss() }
        isCancelable = model.cancelable
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(model.title)
            .setMessage(model.message)
            .setPositiveButton(model.positive) { _, _ -> callback?.invoke(true) }
        // An iconRes of 0 means no icon, and an empty negative text means no negative button.
        if (model.iconRes != 0) builder.setIcon(model.iconRes)
        if (model.negative.isNotEmpty()) builder.setNegativeButton(model.negative) { _, _ -> callback?.invoke(false) }
        return builder.create()
    }
}
