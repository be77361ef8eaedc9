/*
 * Hilt entry point that lets rememberAccountSettingsNavigator fetch the
 * AccountSettingsNavigatorImpl from the singleton component.
 */
package tech.torravel.walkfit.features.settings.account.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import tech.torravel.walkfit.navigation.AccountSettingsNavigatorImpl

@EntryPoint
@InstallIn(SingletonComponent::class)
interface AccountSettingsEntryPoint {
    fun getAccountSettingsNavigator(): AccountSettingsNavigatorImpl
}
