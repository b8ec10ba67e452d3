/*
 * Affiliate screens: three list pages that share ListFragment's ItemListAdapter list, an empty
 * dialog, and a wallet page that shows short toast messages.
 */
package affiliate

import adapter.ItemListAdapter
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import fragments.AdapterListFragment

/** An affiliate page that shows its rows in a list. */
open class ListFragment : AdapterListFragment<ItemListAdapter>(::ItemListAdapter)

class HistoryFragment : ListFragment()

class ToolsFragment : ListFragment()

class ToggleFragment : ListFragment()

class SimpleDialogFragment : DialogFragment()

class WalletFragment : Fragment() {
    /**
     * requireContext throws if the fragment isn't attached.
     */
    fun showMessage(message: String) = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}
