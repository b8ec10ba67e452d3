/*
 * An app-wide event that carries only its type.
 */
package app.manager

/** An event sent across the app's screens. */
class AppEvent(val type: Type) {
    /** The app's event types, in their order; HistoryActivity pages only on PAGING_ON (14) and PAGING_OFF (15). */
    enum class Type {
        /**
         * Ordinals count from LOGIN at 0, so inserting a type earlier shifts PAGING_ON and
         * PAGING_OFF.
         */
        LOGIN, LOGOUT, CURRENCY_CHANGED, LANGUAGE_CHANGED, PROFILE_UPDATED, PASSWORD_CHANGED, HOME_REFRESH,
        DEPOSIT, WITHDRAW, TRANSFER, HISTORY, BET_ONE, BET_TWO, BET_THREE, PAGING_ON, PAGING_OFF,
    }
}
