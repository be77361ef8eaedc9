/*
 * Hilt module that supplies the shared HTTP stack and database. An unscoped builder gets timeouts
 * and interceptors. createHttpClient adds BillingInterceptor and builds the single OkHttpClient,
 * and Retrofit wraps that client. The database comes from the factory's static function.
 */
package tech.torravel.walkfit.data.main.di

import android.content.Context
import com.walkfit.weightloss.steptracker.pedometer.BuildConfig
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import javax.inject.Singleton
import tech.torravel.walkfit.data.main.db.DatabaseMigration
import tech.torravel.walkfit.data.main.db.PersistenceDatabase
import tech.torravel.walkfit.core.extensions.isDebug
import tech.torravel.walkfit.data.main.network.interceptors.BillingInterceptor
import tech.torravel.walkfit.data.main.network.interceptors.ErrorInterceptor
import tech.torravel.walkfit.data.main.network.interceptors.SentryLoggingInterceptor
import tech.torravel.walkfit.serialization.appJson

@Module
@InstallIn(SingletonComponent::class)
class DataSourceModule {
    /**
     * Each injection gets a fresh builder because the method is unscoped, and apply returns the
     * configured builder itself.
     */
    @Provides
    fun createHttpClientBuilder(
        @ApplicationContext context: Context,
        errorInterceptor: ErrorInterceptor,
    ) = OkHttpClient.Builder().apply {
        // callTimeout caps the whole call, so a slow connect and a slow read together still end
        // after one minute.
        callTimeout(1, TimeUnit.MINUTES)
        connectTimeout(1, TimeUnit.MINUTES)
        readTimeout(1, TimeUnit.MINUTES)
        // Application interceptors run in the order they are added. ErrorInterceptor sees each
        // request first and its response last, then SentryLoggingInterceptor, then
        // BillingInterceptor, which createHttpClient adds.
        addInterceptor(errorInterceptor)
        addInterceptor(SentryLoggingInterceptor())
        // Only debug builds log full bodies. As a network interceptor it sees the headers that
        // every application interceptor added.
        if (context.isDebug()) {
            addNetworkInterceptor(
                HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.BODY
                },
            )
        }
    }

    /**
     * Every call carries the app's headers; BillingInterceptor adds them without requiring a
     * token.
     */
    @Provides
    @Singleton
    fun createHttpClient(builder: OkHttpClient.Builder, billingInterceptor: BillingInterceptor): OkHttpClient =
        builder.addInterceptor(billingInterceptor).build()

    /**
     * Each injection builds a new Retrofit because it is unscoped, but every instance shares the
     * singleton client and decodes with appJson.
     */
    @Provides
    fun createRetrofit(client: OkHttpClient) = Retrofit.Builder()
        .baseUrl(BuildConfig.API_URL)
        .addConverterFactory(appJson.asConverterFactory("application/json".toMediaType()))
        .client(client)
        .build()

    /**
     * One database per process; the builder steps live in the checked-in factory.
     */
    @Provides
    @Singleton
    fun providePersistenceDatabase(
        @ApplicationContext context: Context,
        databaseMigration: DatabaseMigration,
    ): PersistenceDatabase =
        DataSourceModule_ProvidePersistenceDatabaseFactory.providePersistenceDatabase(this, context, databaseMigration)
}
