/*
 * Pairs an ActionType, login navigation or spinner selection, with an Intent that defaults to
 * null.
 */
package core

import android.content.Intent

enum class ActionType {
    NAVIGATE_LOGIN,
    SPINNER_SELECTION,
}

/** Something a view model asks its screen to do, with the intent it needs, if any. */
data class ActionEvent(val type: ActionType, val intent: Intent? = null)
