/*
 * Builds the Retrofit service through which the flow client fetches flows and screens, decoding
 * responses with the app's shared Json and adding the API key header to every request.
 */
package tech.torravel.fitapps_testania.data.network

import android.content.Context
import com.walkfit.weightloss.steptracker.pedometer.BuildConfig
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.create
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import tech.torravel.fitapps_testania.client.Testania
import tech.torravel.fitapps_testania.data.model.ScreenDataApiModel
import tech.torravel.fitapps_testania.data.model.TestaniaFlowApiModel
import tech.torravel.walkfit.serialization.appJson

internal interface ApiService {

    /**
     * Non-2xx responses throw Retrofit's HttpException, since the body type is not wrapped in
     * Response.
     */
    @GET("testania/flow")
    suspend fun getFlow(): TestaniaFlowApiModel

    /**
     * A null version leaves the version query parameter out.
     */
    @GET("testania/screens/{name}")
    suspend fun getScreen(@Path("name") screenName: String, @Query("version") version: Int?): ScreenDataApiModel
}

/**
 * Each create call builds a new OkHttp client and Retrofit instance; nothing is cached.
 */
internal object ApiServiceFactory {

    /**
     * Requests go to the app's API address, as the app's other services do, with the key in X-Api-Key.
     */
    fun create(context: Context, type: Testania.Type, apiKey: String): ApiService = Retrofit.Builder()
        .baseUrl(BuildConfig.API_URL)
        .addConverterFactory(appJson.asConverterFactory("application/json".toMediaType()))
        .client(
            OkHttpClient.Builder()
                .addInterceptor { chain ->
                    chain.proceed(chain.request().newBuilder().header("X-Api-Key", apiKey).build())
                }
                .build()
        )
        .build()
        .create()
}
