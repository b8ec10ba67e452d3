/*
 * A horizontal progress bar on the default 0 to 100 range.
 */
package app.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** A horizontal bar that takes its progress as a percentage. */
class ProgressView(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal) {
    fun setProgress(percent: Float) {
        // The fraction is dropped, so 42.9 percent shows as 42.
        progress = percent.toInt()
    }
}
