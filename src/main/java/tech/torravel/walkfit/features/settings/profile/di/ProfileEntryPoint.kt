/*
 * Hilt entry point installed in the singleton component, letting code outside injection fetch the
 * ProfileNavigatorImpl instance from the application-level graph.
 */
package tech.torravel.walkfit.features.settings.profile.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import tech.torravel.walkfit.navigation.ProfileNavigatorImpl

@EntryPoint
@InstallIn(SingletonComponent::class)
internal interface ProfileEntryPoint {
    fun getProfileNavigator(): ProfileNavigatorImpl
}
