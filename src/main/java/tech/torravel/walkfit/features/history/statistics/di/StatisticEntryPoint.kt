/*
 * Exposes three concrete bindings as a Hilt entry point on the singleton component, so code that
 * Hilt cannot inject directly can fetch the freemium provider, history items provider and history
 * navigator.
 */
package tech.torravel.walkfit.features.history.statistics.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import tech.torravel.walkfit.navigation.HistoryNavigatorImpl
import tech.torravel.walkfit.ui.payment.freemium.providers.ActivityFreemiumProviderImpl
import tech.torravel.walkfit.ui.provider.HistoryItemsUiProviderImpl

@InstallIn(SingletonComponent::class)
@EntryPoint
interface StatisticEntryPoint {

    fun getActivityFreemiumProvider(): ActivityFreemiumProviderImpl
    
    fun getHistoryItemsUiProvider(): HistoryItemsUiProviderImpl

    fun getHistoryNavigator(): HistoryNavigatorImpl
}
