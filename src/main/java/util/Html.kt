/*
 * Parses HTML with FROM_HTML_MODE_LEGACY, which separates block elements by two newlines.
 */
package util

import android.text.Html
import android.text.Spanned

fun fromHtml(html: String): Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
