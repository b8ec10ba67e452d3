/*
 * Retrofit call asking the server for its version data, used by the settings version check.
 */
package app.api

import com.evneren.yeslotto4d.server.response.JsonGetVersion
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface VersionService {
    @GET("version")
    fun getVersion(): Single<JsonGetVersion>
}
