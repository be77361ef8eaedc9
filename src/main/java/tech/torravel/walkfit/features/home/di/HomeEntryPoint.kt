/*
 * Exposes the activity-scoped home navigator and challenge card provider implementations to code
 * that cannot take constructor injection, such as the home composables.
 */
package tech.torravel.walkfit.features.home.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import tech.torravel.walkfit.navigation.HomeNavigatorImpl
import tech.torravel.walkfit.ui.provider.ChallengeSmallCardUiProviderImpl

@EntryPoint
@InstallIn(ActivityComponent::class)
internal interface HomeEntryPoint {
    fun getHomeNavigator(): HomeNavigatorImpl
    fun getChallengeSmallCardUiProvider(): ChallengeSmallCardUiProviderImpl
}
