/*
 * create makes Retrofit services over one shared client, which the first create builds.
 */
package network

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import storage.RemoteConfig

/**
 * The one Retrofit client for the app's backend; the base URL is the base_url setting.
 */
object ApiClient {
    /**
     * lazy is synchronized by default and runs once, so base_url is read only on first use and
     * never re-read.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(RemoteConfig.get().getString("base_url"))
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun <T> create(service: Class<T>): T = retrofit.create(service)
}
