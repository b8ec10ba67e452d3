/*
 * Non-numeric and missing parts count as 0, so "1.2" equals "1.2.0".
 */
package update

/** Compares versions such as "1.2.10" part by part, as numbers, against the installed one. */
class VersionChecker(val installed: String) {
    /** Above 0 when [version] is newer than the installed one, 0 when equal, below 0 when older. */
    fun compareVersions(version: String): Int {
        val a = version.split('.').map { it.trim().toIntOrNull() ?: 0 }
        val b = installed.split('.').map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            // For 1.2.10 against an installed 1.2.9, the third parts compare 10 with 9, so the
            // result is 1.
            val c = a.getOrElse(i) { 0 }.compareTo(b.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }
}
