package affiliate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.SubjectFactory
import subjects.StateSubject

/** A list of rows, one text each; rows don't take clicks while it is disabled. */
open class ItemListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<Any?>()

    var enabled = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun setList(list: ArrayList<*>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = items[position].toString()
        holder.itemView.isEnabled = enabled
    }
}

/** An affiliate page that shows its rows in a list. */
open class ListFragment : Fragment() {
    val adapter: StateSubject<ItemListAdapter> = SubjectFactory.stateSubjectOf(ItemListAdapter())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).also {
            it.layoutManager = LinearLayoutManager(inflater.context)
            it.adapter = adapter.value
        }
}

class HistoryFragment : ListFragment()

class ToolsFragment : ListFragment()

class ToggleFragment : ListFragment()

class SimpleDialogFragment : DialogFragment()

class WalletFragment : Fragment() {
    fun showMessage(message: String) = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}
