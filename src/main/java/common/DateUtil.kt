/*
 * Wraps an epoch-millisecond time in a Date and formats it by pattern through FormatUtils.
 */
package common

import app.util.FormatUtils
import java.util.Date

object DateUtil {
    @JvmStatic
    fun format(time: Long, pattern: String): String = FormatUtils.formatDate(Date(time), pattern)
}
