/*
 * One method takes a trace's frames and returns the frames to keep.
 */
package crash

/** Shortens a stack trace that is too long to keep. */
interface StackTraceTrimmer {
    fun trimStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement>
}
