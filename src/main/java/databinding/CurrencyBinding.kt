/*
 * Wraps a currency row that is already inflated; it has no inflate, so the caller supplies the
 * root view. The five views are looked up once at construction, and an id absent from the layout
 * makes construction fail.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.widget.FlagImageView
import com.evneren.yeslotto4d.R

/** The settings screen's currency row (layout part_currency). */
class CurrencyBinding(override val root: View) : ViewBinding {
    val currencyTextView: TextView = root.findViewById(R.id.currencyTextView)
    val currencyLayout: View = root.findViewById(R.id.currencyLayout)
    val flagImage: FlagImageView = root.findViewById(R.id.flagImage)
    val currencyArrowImageView: ImageView = root.findViewById(R.id.currencyArrowImageView)
    val currencyDivider: View = root.findViewById(R.id.currencyDivider)
}
