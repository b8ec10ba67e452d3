/*
 * Retrofit call that loads the user profile from profile as a Single.
 */
package api

import com.evneren.yeslotto4d.server.response.User
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface UserService {
    @GET("profile")
    fun getProfile(): Single<User>
}
