package tech.torravel.walkfit.features.statistics.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import tech.torravel.walkfit.features.statistics.navigations.StatisticsNavigator

/**
 * Lets code outside Hilt injection fetch the navigator from the activity graph.
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface StatisticEntryPoint {
    val statisticsNavigator: StatisticsNavigator
}
