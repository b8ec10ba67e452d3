/*
 * View bindings for four layouts. Each wraps an inflated root and looks up its views by id once,
 * at construction, so a layout without one of the ids fails there with a NullPointerException
 * rather than later. Each inflate passes parent and attach straight on to LayoutInflater.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.widget.MobileInputView
import app.widget.ProgressView
import com.evneren.yeslotto4d.R

class ProgressLayoutBinding(override val root: View) : ViewBinding {
    /**
     * The bar of the progress layout, which takes a percentage.
     */
    val progressView: ProgressView = root.findViewById(R.id.progressView)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ProgressLayoutBinding(inflater.inflate(R.layout.progress_layout, parent, attach))
    }
}

class ItemSwitchBinding(override val root: View) : ViewBinding {
    /**
     * The switch row's toggle, read and set by whoever inflates item_switch.
     */
    val toggleSwitch: Switch = root.findViewById(R.id.toggleSwitch)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ItemSwitchBinding(inflater.inflate(R.layout.item_switch, parent, attach))
    }
}

class ActivityOrderDetailBinding(override val root: View) : ViewBinding {
    /**
     * Order detail keeps a value container apart from its text, so the whole value area can be
     * shown or hidden.
     */
    val valueLayout: View = root.findViewById(R.id.valueLayout)
    val valueText: TextView = root.findViewById(R.id.valueText)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ActivityOrderDetailBinding(inflater.inflate(R.layout.activity_order_detail, parent, attach))
    }
}

class ActivityTransferBinding(override val root: View) : ViewBinding {
    /**
     * The transfer screen's number field, which holds its own flag and calling code.
     */
    val mobileInput: MobileInputView = root.findViewById(R.id.mobileInput)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ActivityTransferBinding(inflater.inflate(R.layout.activity_transfer, parent, attach))
    }
}
