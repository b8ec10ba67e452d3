package app.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image view that takes a currency's flag as the address text the server sends. */
class FlagImageView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    var flag: String? = null
        private set

    fun setImageURI(uri: String?) {
        flag = uri
        setImageURI(uri?.let(Uri::parse))
    }
}
