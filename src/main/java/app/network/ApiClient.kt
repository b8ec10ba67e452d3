package app.network

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import json.JsonProvider
import network.converter.GsonConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

object ApiClient {
    /** The server's address, a setting: the start and the tests point it at the server stand-in. */
    var baseUrl: String = System.getProperty("app.baseUrl", "http://localhost/")

    fun <T> createService(service: Class<T>, timeoutSeconds: Long): T {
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
