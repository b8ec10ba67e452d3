/*
 * A horizontal row built in code from a flag image, a calling code text and a number field. The
 * number field takes whatever width is left over.
 */
package app.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/** A mobile number field: the country's flag and calling code before the number. */
class MobileInputView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val flagImage = FlagImageView(context)
    val codeText = TextView(context)
    val numberEditText = EditText(context)

    init {
        orientation = HORIZONTAL
        // 48 by 48 is in pixels, not dp, so the flag's size on screen depends on the display
        // density.
        addView(flagImage, LayoutParams(48, 48))
        addView(codeText)
        addView(numberEditText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    /**
     * A null code empties the text; the flag address goes to FlagImageView, which records it.
     */
    fun setCountryCode(mobileCode: String?, flag: String?) {
        codeText.text = mobileCode
        flagImage.setImageURI(flag)
    }
}
