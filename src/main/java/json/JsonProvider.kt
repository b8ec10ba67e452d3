/*
 * Builds one Gson at first access and hands that same instance out.
 */
package json

import com.google.gson.Gson

/** The one Gson the app reads and writes its JSON with. */
object JsonProvider {
    private val gson = Gson()

    fun get(): Gson = gson
}
