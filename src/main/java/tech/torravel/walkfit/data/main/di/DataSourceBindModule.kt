package tech.torravel.walkfit.data.main.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Bindings declared here are available application-wide through SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class DataSourceBindModule {
}
