package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.SubjectFactory
import com.evneren.yeslotto4d.server.response.SideCommRate
import subjects.EventSubject

/** Rows that show their items' text. */
open class TextListAdapter<T>(val items: MutableList<T>) : RecyclerView.Adapter<MainTabAdapter.Holder>() {
    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MainTabAdapter.Holder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: MainTabAdapter.Holder, position: Int) {
        (holder.itemView as TextView).text = items[position].toString()
    }
}

/** A list's rows: replaced whole, or appended to while paging. */
class ItemListAdapter : TextListAdapter<Any?>(ArrayList()) {
    fun replaceAll(list: List<*>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun appendAll(list: List<*>) {
        items.addAll(list)
        notifyItemRangeInserted(items.size - list.size, list.size)
    }
}

/** A commission plan's rates; an edited rate replaces the selected row. */
class CommissionRateAdapter(val rateList: MutableList<SideCommRate>) : TextListAdapter<SideCommRate>(rateList) {
    var selectedPosition: Int? = null
    val itemChangedSignal: EventSubject<Int> = SubjectFactory.eventSubject()

    init {
        itemChangedSignal.subscribe { notifyItemChanged(it) }
    }
}
