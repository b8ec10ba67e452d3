/*
 * UpdateStatus has one value, APP_UP_TO_DATE, so every event carries it.
 */
package update

/** What the settings screen reports after a version check. */
data class SettingsEvent(val status: UpdateStatus)

enum class UpdateStatus { APP_UP_TO_DATE }
