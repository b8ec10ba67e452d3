package fragments

import adapter.ItemListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import util.createRelay

/** A fragment that shows one list of rows. */
open class ItemListFragment : Fragment() {
    val adapterSubject: R6.a_2<ItemListAdapter> = createRelay(ItemListAdapter())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = adapterSubject.value
        }
}

class CommissionListFragment : ItemListFragment()

class CountryListFragment : ItemListFragment()
