package com.quarovik.basemodel.network

import android.content.Context
import com.quarovik.basemodel.BaseApplication
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit services: Gson over OkHttp with the connection, error and logging
 * interceptors. The base URL is the system property "shop.baseUrl", by default the shop's server.
 */
class NetworkServiceFactory private constructor(context: Context) {

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL))
        .client(
            OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(NetworkConnectionInterceptor(context))
                .addInterceptor(ErrorHandlingInterceptor.create())
                .addInterceptor(LoggingInterceptor.create())
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun <T> createService(serviceClass: Class<T>): T = retrofit.create(serviceClass)

    companion object {
        const val BASE_URL_PROPERTY = "shop.baseUrl"
        const val DEFAULT_BASE_URL = "https://shop.example/app/"

        private var instance: NetworkServiceFactory? = null
        private var key: Pair<String?, Context>? = null

        /**
         * The view models hand in an Application that Android never attached, so the running
         * application is used where there is one. Another base URL or application builds a new
         * factory.
         */
        fun getInstance(context: Context): NetworkServiceFactory = synchronized(this) {
            val current = System.getProperty(BASE_URL_PROPERTY) to (BaseApplication.instance.application ?: context)
            instance?.takeIf { key == current } ?: NetworkServiceFactory(current.second).also {
                instance = it
                key = current
            }
        }
    }
}
