/*
 * Hilt entry point on the activity component that hands out ChallengesNavigatorImpl to code
 * outside constructor injection, such as composables.
 */
package tech.torravel.walkfit.features.challenges.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

import tech.torravel.walkfit.navigation.ChallengesNavigatorImpl

@EntryPoint
@InstallIn(ActivityComponent::class)
internal interface ActivityToolsEntryPoint {
    fun getChallengesNavigator(): ChallengesNavigatorImpl
}
