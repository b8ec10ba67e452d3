/*
 * Formats dates in the device locale and amounts with US separators, so 1234.5 becomes 1,234.50
 * whatever the device's locale.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FormatUtils {
    fun formatDate(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    /** An amount with thousands separators and two decimals; any other text stays as it is. */
    fun formatText(text: String): String = text.toDoubleOrNull()?.let { String.format(Locale.US, "%,.2f", it) } ?: text
}
