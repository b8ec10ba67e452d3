/*
 * Reads the picked currency from the session storage. The JSON is decoded on each call, so a newly
 * saved currency shows at once.
 */
package app.repository

import app.manager.SessionManager
import com.evneren.yeslotto4d.server.response.Currency
import json.JsonProvider

class CurrencyRepository(val sessionManager: SessionManager) {
    /** The currency stored under "CURRENCY", or null while none is picked. */
    fun selectedCurrency(): Currency? =
        JsonProvider.get().fromJson(sessionManager.storage.get("CURRENCY"), Currency::class.java)
}
