/*
 * Text-row adapters: TextListAdapter keeps its items in a public list and shows each through the
 * text function it is given. ReferralAdapter, DownlineAdapter and BlogAdapter only pick that text.
 * RankAdapter uses the same rows as full-size pager pages.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evneren.yeslotto4d.server.response.Article
import com.evneren.yeslotto4d.server.response.Category
import com.evneren.yeslotto4d.server.response.Rank
import databinding.TextItemBinding
import java.io.Serializable

/** A row of a result list. */
data class ListItem(val text: String?)

/** A list of rows that each show one text of an item. */
open class TextListAdapter<T>(private val textOf: (T) -> String?) : RecyclerView.Adapter<TextListAdapter.Holder>() {
    /**
     * Public and mutable, so subclasses and callers can append directly; whoever does must also
     * notify the adapter.
     */
    val items = ArrayList<T>()

    class Holder(val binding: TextItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun setItems(list: List<T>) {
        items.clear()
        items.addAll(list)
        // The whole list is redrawn, since old and new rows are not compared.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(TextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Every row of every subclass binds here, with the text function picked at construction.
        holder.binding.textView.text = textOf(items[position])
    }

    override fun getItemCount() = items.size
}

class ReferralAdapter : TextListAdapter<Category>({ it.label })

class DownlineAdapter : TextListAdapter<Serializable>({ it.toString() })

class BlogAdapter : TextListAdapter<Article>({ it.title })

/** The ranks of a package-info cover, a pager page each (pages fill the pager). */
class RankAdapter : TextListAdapter<Rank?>({ it?.rankKey }) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = super.onCreateViewHolder(parent, viewType).apply {
        // ViewPager2 throws unless each page fills it in both directions, so the inflated row's
        // own layout params are replaced.
        itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
