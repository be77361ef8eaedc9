package tech.torravel.walkfit.di.modules.provider

import com.walkfit.weightloss.steptracker.pedometer.BuildConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import tech.torravel.walkfit.data.main.di.qualifier.ApiBaseUrlField
import tech.torravel.walkfit.data.main.di.qualifier.XApiKeyField

@Module
@InstallIn(SingletonComponent::class)
class DataSourceModule {

    /** The API address setting, which runs and tests point at this machine. */
    @Provides
    @ApiBaseUrlField
    fun provideApiBaseUrlField(): String = BuildConfig.API_URL

    /** The x-api-key header value, read from the walkfit.api.key setting. */
    @Provides
    @XApiKeyField
    fun provideXApiKeyField(): String = System.getProperty("walkfit.api.key", "YOUR_X_API_KEY")
}
