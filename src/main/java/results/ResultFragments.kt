/*
 * A result list screen using ItemListAdapter, and a dialog fragment with no body of its own.
 */
package results

import androidx.fragment.app.DialogFragment
import adapter.ItemListAdapter
import fragments.AdapterListFragment

class ResultListFragment : AdapterListFragment<ItemListAdapter>(::ItemListAdapter)

class InfoDialogFragment : DialogFragment()
