/*
 * A Retrofit converter for request bodies. The TypeAdapter writes the value through a JsonWriter
 * made by gson, so gson's writer settings apply, into a StringWriter, and that whole text becomes
 * a UTF-8 JSON request body.
 */
package network.converter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter
import java.io.StringWriter

/** Writes a request body as JSON through the same Gson that reads the responses. */
class JsonRequestBodyConverter<T>(val gson: Gson, val adapter: TypeAdapter<T>) : Converter<T, RequestBody> {
    override fun convert(value: T): RequestBody {
        val out = StringWriter()
        adapter.write(gson.newJsonWriter(out), value)
        return out.toString().toRequestBody("application/json; charset=UTF-8".toMediaType())
    }
}
