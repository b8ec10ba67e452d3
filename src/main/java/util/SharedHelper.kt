/*
 * A trace of at most 1024 frames comes back as the same array, while a 3000-frame trace gives a
 * new copy of its first 1024 frames. clamp throws if min exceeds max.
 */
package util

import crash.StackTraceTrimmer

/** Kind 23: the trimmer of last resort, which keeps the first 1024 frames of a trace. */
class SharedHelper(val kind: Int) : StackTraceTrimmer {
    override fun trimStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> =
        if (elements.size <= MAX_FRAMES) elements else elements.copyOf(MAX_FRAMES).requireNoNulls()

    companion object {
        const val MAX_FRAMES = 1024

        @JvmStatic
        fun clamp(value: Int, min: Int, max: Int) = value.coerceIn(min, max)
    }
}
