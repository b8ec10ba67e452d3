/*
 * A one-value enum of opening screens; PROFILE is the only constant.
 */
package constants

/** The screen a screen was opened from, passed as the extra "OPEN_TYPE". */
enum class OpenType {
    PROFILE,
}
