package results

import androidx.fragment.app.DialogFragment
import fragments.ItemListFragment

class ResultListFragment : ItemListFragment()

class InfoDialogFragment : DialogFragment()
