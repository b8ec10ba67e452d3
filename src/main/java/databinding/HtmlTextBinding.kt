/*
 * Wraps the one TextView of layout html_text; inflate inflates the layout and resolves textView
 * once, and construction throws if that id is absent.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.evneren.yeslotto4d.R

class HtmlTextBinding(override val root: View) : ViewBinding {
    val textView: TextView = root.findViewById(R.id.textView)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            HtmlTextBinding(inflater.inflate(R.layout.html_text, parent, attach))
    }
}
