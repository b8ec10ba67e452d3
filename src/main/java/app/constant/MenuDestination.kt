/*
 * Ordinals run from BET_1 at 0 to PRIZE_STRUCTURE at 8, so a new entry goes last to keep the
 * others' ordinals.
 */
package app.constant

/** Where a home menu item leads. The order counts: the menu tap routes on the ordinal. */
enum class MenuDestination {
    BET_1,
    BET_2,
    BET_3,
    ORDERS,
    RESULT,
    LIVE_RESULT,
    NUMBER_PREDICTION,
    MENU,
    PRIZE_STRUCTURE,
}
