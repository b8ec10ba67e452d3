package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.evneren.yeslotto4d.common.model.CommonDialogModel
import com.google.android.material.snackbar.Snackbar
import util.showCommonDialog

/** Opens the spinner picker for a field. */
class PickerFragment : Fragment()

/** Opens a commission plan. */
class CommissionPlanFragment : Fragment()

class ConfirmDialogFragment : DialogFragment()

/** Shows messages as an error dialog or a snackbar. */
class MessageFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext())

    fun showErrorDialog(title: String, message: String) = showCommonDialog(
        childFragmentManager, CommonDialogModel(title, message, getString(android.R.string.ok), "", 0, true), null)

    fun showSnackBar(text: String) = Snackbar.make(requireView(), text, Snackbar.LENGTH_SHORT).show()
}
