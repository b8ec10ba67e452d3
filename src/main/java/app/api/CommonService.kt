/*
 * Retrofit call that loads the master data from master-data as a Single.
 */
package app.api

import com.evneren.yeslotto4d.server.response.MasterData
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface CommonService {
    @GET("master-data")
    fun getData(): Single<MasterData>
}
