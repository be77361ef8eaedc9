package tech.torravel.walkfit.features.statistics.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import tech.torravel.walkfit.navigation.StatisticsNavigatorImpl

/**
 * Lets code outside Hilt injection fetch the navigator from the singleton graph.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface StatisticEntryPoint {
    val statisticsNavigator: StatisticsNavigatorImpl
}
