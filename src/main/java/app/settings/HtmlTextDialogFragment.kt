/*
 * Shows an HTML string as formatted, cancelable dialog text with tappable links. onCreate reads
 * the string from the "STRING" argument before any view exists, and onViewCreated renders it.
 */
package app.settings

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseDialogFragment
import databinding.HtmlTextBinding
import util.fromHtml

class HtmlTextDialogFragment : BaseDialogFragment<HtmlTextBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): HtmlTextBinding = HtmlTextBinding.inflate(inflater, parent, false)

    var html: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.arguments?.let {
            this.html = it.getString("STRING")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.isCancelable = true

        binding!!.textView.apply {
            // A missing argument leaves html null, so the text is set to null and no HTML parsing
            // happens.
            text = html?.let { fromHtml(it) }
            // LinkMovementMethod makes link spans respond to taps; without it they only display.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
