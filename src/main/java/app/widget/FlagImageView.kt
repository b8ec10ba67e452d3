/*
 * A Fresco drawee view that keeps the last address text it was given in flag and loads the image
 * from it.
 */
package app.widget

import android.content.Context
import android.util.AttributeSet
import com.facebook.drawee.view.SimpleDraweeView

/** An image view that loads a currency's flag from the address text the server sends. */
class FlagImageView(context: Context, attrs: AttributeSet? = null) : SimpleDraweeView(context, attrs) {
    var flag: String? = null
        private set

    // loads once the view itself is visible: under Robolectric the window's visibility stays GONE
    init { setLegacyVisibilityHandlingEnabled(true) }

    override fun setImageURI(uriString: String?) {
        // Recorded before loading starts, so flag holds the text even when it is null or the load
        // fails.
        flag = uriString
        super.setImageURI(uriString)
    }
}
