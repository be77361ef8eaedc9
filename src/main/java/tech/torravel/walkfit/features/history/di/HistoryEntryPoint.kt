package tech.torravel.walkfit.features.history.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import tech.torravel.walkfit.navigation.HistoryNavigatorImpl

/**
 * Lets code that Hilt cannot inject get the navigator from the singleton component.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface HistoryEntryPoint {

    fun historyNavigator(): HistoryNavigatorImpl
}
