/*
 * Each constant carries the exact key text of its stored entry, so a changed server key needs a
 * change here.
 */
package app.constant

/** The keys of the stored "others" entries that hold a menu item's url. */
enum class MenuKey(val key: String) {
    RESULT_URL("result_url"),
    LIVE_RESULT_URL("live_result_url"),
    NUMBER_PREDICTION_URL("number_prediction_mobile_url"),
    PRIZE_STRUCTURE_URL("prize_structure_url"),
}
