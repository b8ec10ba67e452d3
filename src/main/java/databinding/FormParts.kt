/*
 * Plain wrappers, not ViewBinding, for parts of the form layouts. Each takes a part's root view,
 * looks up its children once and exposes them as @JvmField fields. DateFormBinding and
 * AffiliateGroupItem build these from the views they find.
 */
package databinding

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evneren.yeslotto4d.R

/** A date field of a form: its hint and the picked date's text. */
class DateFieldBinding(val root: View) {
    @JvmField val hintView: TextView = root.findViewById(R.id.hintView)
    @JvmField val dateText: TextView = root.findViewById(R.id.dateText)
}

/** A from-to date filter. */
class DateFilterBinding(val root: View) {
    @JvmField val fromDateText: TextView = root.findViewById(R.id.fromDateText)
    @JvmField val toDateText: TextView = root.findViewById(R.id.toDateText)
}

/** The included part of a form that holds its fields. */
class IncludedLayoutBinding(val root: View) {
    @JvmField val contentLayout: ViewGroup = root.findViewById(R.id.contentLayout)
}
