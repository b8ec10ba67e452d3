/*
 * Inflates item_label and resolves errorText once at construction; only the error text is exposed,
 * and the label itself is not bound.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.evneren.yeslotto4d.R

/** A form field's label with its error text. */
class LabelItem(override val root: View) : ViewBinding {
    val errorText: TextView = root.findViewById(R.id.errorText)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            LabelItem(inflater.inflate(R.layout.item_label, parent, attach))
    }
}
