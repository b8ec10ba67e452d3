/*
 * Shows a list of tab titles as plain one-line text rows and reports taps as positions on
 * itemClick. setData replaces the whole list and redraws every row.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.SubjectFactory
import io.reactivex.rxjava3.subjects.PublishSubject
import subjects.emit

/** The tabs of the main tab dialog; a tap emits the tab's position. */
class MainTabAdapter : RecyclerView.Adapter<MainTabAdapter.Holder>() {
    val itemClick: PublishSubject<Int> = SubjectFactory.eventSubject()

    private var items: List<String> = emptyList()

    fun setData(data: List<String>) {
        items = data
        // The list is swapped without diffing, so every row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        (holder.itemView as TextView).text = items[position]
        // The position is read at tap time, so it is current even if rows moved after binding; a
        // row already removed reports NO_POSITION (-1).
        holder.itemView.setOnClickListener { itemClick.emit(holder.bindingAdapterPosition) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)
}
