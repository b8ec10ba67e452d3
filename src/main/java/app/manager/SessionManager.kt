/*
 * Persists session values as strings in a private preferences file named session. Structured
 * values are written as JSON and decoded on every read with the shared Gson from JsonProvider.
 */
package app.manager

import android.content.Context
import android.content.SharedPreferences
import com.evneren.yeslotto4d.server.response.Other
import com.evneren.yeslotto4d.server.response.UserCover
import com.google.gson.reflect.TypeToken
import json.JsonProvider

/** What the app keeps between starts: the signed-in user, the currency, the language and the master data. */
class SessionManager(context: Context) {
    val storage = Storage(context.getSharedPreferences("session", Context.MODE_PRIVATE))

    class Storage(private val prefs: SharedPreferences) {
        // apply writes in the background; a null value removes the key, so get then returns null.
        fun save(value: String?, key: String) = prefs.edit().putString(key, value).apply()

        fun get(key: String): String? = prefs.getString(key, null)
    }

    fun getUserCover(): UserCover? = JsonProvider.get().fromJson(storage.get("USER_COVER"), UserCover::class.java)

    /** The "others" entries of the master data: a key and a url each. */
    fun getOthers(): List<Other?> =
        JsonProvider.get().fromJson(storage.get("OTHERS"), object : TypeToken<List<Other?>>() {}.type) ?: emptyList()
}
