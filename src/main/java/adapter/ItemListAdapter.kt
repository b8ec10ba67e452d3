/*
 * Two adapters built on TextListAdapter's text rows. ItemListAdapter shows any item by its
 * toString and can be paged into. CommissionRateAdapter holds commission rates and redraws one row
 * whenever a position arrives on its signal.
 */
package adapter

import adapters.TextListAdapter
import app.util.SubjectFactory
import com.evneren.yeslotto4d.server.response.SideCommRate
import io.reactivex.rxjava3.subjects.PublishSubject

/** A list's rows: replaced whole, or appended to while paging; rows don't take clicks while it is disabled. */
class ItemListAdapter : TextListAdapter<Any?>({ it.toString() }) {
    var enabled = true
        set(value) {
            field = value
            // Every row is rebound, so onBindViewHolder gives all visible rows the new enabled
            // flag.
            notifyDataSetChanged()
        }

    fun replaceAll(list: List<*>) = setItems(list)

    fun appendAll(list: List<*>) {
        items.addAll(list)
        // New rows start at the old size: with 5 items and 3 appended, items holds 8 and rows 5 to
        // 7 are announced.
        notifyItemRangeInserted(items.size - list.size, list.size)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.isEnabled = enabled
    }
}

/** A commission plan's rates; an edited rate replaces the selected row. */
class CommissionRateAdapter(rates: List<SideCommRate>) : TextListAdapter<SideCommRate>({ it.toString() }) {
    val rateList get() = items
    var selectedPosition: Int? = null
    val itemChangedSignal: PublishSubject<Int> = SubjectFactory.eventSubject()

    init {
        items.addAll(rates)
        // Sending a position on itemChangedSignal rebinds only that row; the signal carries no
        // data, so the rate must already be changed in rateList.
        itemChangedSignal.subscribe { notifyItemChanged(it) }
    }
}
