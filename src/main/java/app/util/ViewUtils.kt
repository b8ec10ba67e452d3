package app.util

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
        if (view is ViewGroup) for (i in 0 until view.childCount) resetView(view.getChildAt(i))
    }

    /** Lays the view out and draws it again. */
    fun refresh(view: View) {
        view.requestLayout()
        view.invalidate()
    }

    fun showDialog(fragment: DialogFragment, fragmentManager: FragmentManager) = fragment.showFragment(fragmentManager)
}
