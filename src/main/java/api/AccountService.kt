/*
 * Retrofit call that fetches the affiliate group data from affiliate-info as a Single.
 */
package api

import com.evneren.yeslotto4d.server.response.GetAffiliateGroupData
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface AccountService {
    @GET("affiliate-info")
    fun fetchAffiliateInfo(): Single<GetAffiliateGroupData>
}
