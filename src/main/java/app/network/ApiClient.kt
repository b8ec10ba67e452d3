/*
 * Builds Retrofit services against one configurable base address, with Gson conversion from
 * JsonProvider and RxJava 3 call adapters. onMainThread runs a Single on the io scheduler and
 * delivers its result on the Android main thread.
 */
package app.network

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import json.JsonProvider
import network.converter.GsonConverterFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

object ApiClient {
    /** The server's address, a setting: the start and the tests point it at the server stand-in. */
    var baseUrl: String = System.getProperty("app.baseUrl", "http://localhost/")

    fun <T> createService(service: Class<T>, timeoutSeconds: Long): T {
        // Every service gets its own OkHttp client; the timeout covers connecting and each read,
        // so 60 gives up after a minute without data.
        val client = OkHttpClient.Builder()
            .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory(JsonProvider.get()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(service)
    }
}

/** Runs a call off the main thread and hands its outcome back on it. */
fun <T : Any> Single<T>.onMainThread(): Single<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
