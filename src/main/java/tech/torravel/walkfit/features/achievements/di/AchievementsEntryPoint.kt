/*
 * Hilt entry point exposing the achievements navigator implementation to code outside constructor
 * injection.
 */
package tech.torravel.walkfit.features.achievements.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import tech.torravel.walkfit.navigation.AchievementsNavigatorImpl

@EntryPoint
@InstallIn
interface AchievementsEntryPoint {
    fun achievementsNavigatorImpl(): AchievementsNavigatorImpl
}
