package tech.torravel.walkfit.features.history.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import tech.torravel.walkfit.navigation.HistoryNavigatorImpl

/**
 * Lets code that Hilt cannot inject get the navigator from the activity component.
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface HistoryEntryPoint {

    fun historyNavigator(): HistoryNavigatorImpl
}
