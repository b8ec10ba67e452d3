/*
 * Fragments for pickers, dialogs, messages, sharing and lists. AdapterListFragment owns one
 * adapter per fragment instance, made in its constructor, and each view it creates is a
 * RecyclerView wired to that adapter; the list subclasses only choose the adapter type.
 * MessageFragment and ShareFragment turn strings into a dialog, a snackbar or a toast.
 */
package fragments

import adapters.DownlineAdapter
import adapters.ReferralAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.SubjectFactory
import com.evneren.yeslotto4d.common.model.CommonDialogModel
import com.google.android.material.snackbar.Snackbar
import io.reactivex.rxjava3.subjects.BehaviorSubject
import util.showCommonDialog

/** Opens the spinner picker for a field. */
class PickerFragment : Fragment()

/** Opens a commission plan. */
class CommissionPlanFragment : Fragment()

class ConfirmDialogFragment : DialogFragment()

/** Shows messages as an error dialog or a snackbar. */
class MessageFragment : Fragment() {
    /**
     * An empty FrameLayout, kept so that the fragment has a view for showSnackBar to anchor on.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext())

    /**
     * Shown through the child fragment manager with a null callback, so pressing OK reports
     * nothing back.
     */
    fun showErrorDialog(title: String, message: String) = showCommonDialog(
        childFragmentManager, CommonDialogModel(title, message, getString(android.R.string.ok), "", 0, true), null)

    /**
     * requireView throws if this is called before onCreateView or after the view is destroyed.
     */
    fun showSnackBar(text: String) = Snackbar.make(requireView(), text, Snackbar.LENGTH_SHORT).show()
}

/** A screen part that lists its adapter's rows. */
open class AdapterListFragment<A : RecyclerView.Adapter<*>>(createAdapter: () -> A) : Fragment() {
    /**
     * Made once per fragment instance, so the same adapter, with its rows, serves every view the
     * fragment creates.
     */
    val adapter: BehaviorSubject<A> = SubjectFactory.stateSubjectOf(createAdapter())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        RecyclerView(inflater.context).also {
            it.layoutManager = LinearLayoutManager(inflater.context)
            it.adapter = adapter.value
        }
}

class ReferralListFragment : AdapterListFragment<ReferralAdapter>(::ReferralAdapter)

class DownlineListFragment : AdapterListFragment<DownlineAdapter>(::DownlineAdapter)

class ShareFragment : Fragment() {
    fun showToast(message: String) = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}
