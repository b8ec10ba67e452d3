/*
 * Logs at warning level, formatting the message with one argument.
 */
package logging

import android.util.Log

object LogUtil {
    @JvmStatic
    fun log(tag: String, format: String, arg: Any?) = Log.w(tag, String.format(format, arg))
}
