package tech.torravel.fitapps_billing.subs_manager.network

import android.content.Context
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.walkfit.weightloss.steptracker.pedometer.BuildConfig
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.create
import tech.torravel.walkfit.serialization.appJson

internal object ApiServiceFactory {

    /**
     * The base URL is the app's API address, the same as the app's own Retrofit uses.
     */
    fun create(appContext: Context, interceptor: Interceptor): ApiService = Retrofit.Builder()
        .baseUrl(BuildConfig.API_URL)
        .addConverterFactory(appJson.asConverterFactory("application/json".toMediaType()))
        .client(OkHttpClient.Builder().addInterceptor(interceptor).build())
        .build()
        .create()
}
