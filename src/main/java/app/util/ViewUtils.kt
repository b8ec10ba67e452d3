/*
 * View helpers: visibility, emptying every text field in a view tree, forcing a new layout and
 * drawing, and showing dialogs.
 */
package app.util

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import util.setVisible
import util.showFragment

object ViewUtils {
    fun setVisible(view: View, visible: Boolean, keepSpace: Boolean) = view.setVisible(visible, keepSpace)

    /** Empties every text field inside the view. */
    fun resetView(view: View) {
        if (view is EditText) view.text.clear()
        // Recurses through nested groups, so fields at any depth are emptied; views that are
        // neither are left alone.
        if (view is ViewGroup) for (i in 0 until view.childCount) resetView(view.getChildAt(i))
    }

    /** Lays the view out and draws it again. */
    fun refresh(view: View) {
        view.requestLayout()
        // requestLayout schedules a new measure and layout, and invalidate a redraw; both happen
        // on the next frame, not at once.
        view.invalidate()
    }

    fun showDialog(fragment: DialogFragment, fragmentManager: FragmentManager) = fragment.showFragment(fragmentManager)

    /** A message dialog with an OK button; [onDismiss] runs once it is gone. */
    fun showDialog(context: Context, message: String, onDismiss: DialogInterface.OnDismissListener, cancelable: Boolean): AlertDialog =
        AlertDialog.Builder(context).setMessage(message).setCancelable(cancelable)
            .setPositiveButton(android.R.string.ok, null).setOnDismissListener(onDismiss).show()
}
