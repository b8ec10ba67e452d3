/*
 * Retrofit call that loads the blog cover from blog as a Single.
 */
package app.api

import com.evneren.yeslotto4d.server.response.AllBlogCover
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface BlogService {
    @GET("blog")
    fun getBlog(): Single<AllBlogCover>
}
