/*
 * Retrofit calls for the home screen: the home cover and the lottery results, each delivered once
 * through a Single.
 */
package app.api

import com.evneren.yeslotto4d.server.response.HomeCover
import com.evneren.yeslotto4d.server.response.LotteryResultCover
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface HomeService {
    @GET("home")
    fun getHome(): Single<HomeCover>

    @GET("results")
    fun getResults(): Single<LotteryResultCover>
}
