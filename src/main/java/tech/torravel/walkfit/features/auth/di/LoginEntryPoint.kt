/*
 * Hilt entry point installed in ActivityComponent. It lets code that Hilt cannot inject obtain
 * LoginNavigatorImpl from an activity's component.
 */
package tech.torravel.walkfit.features.auth.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

import tech.torravel.walkfit.navigation.LoginNavigatorImpl

@EntryPoint
@InstallIn(ActivityComponent::class)
internal interface LoginEntryPoint {
    fun loginNavigator(): LoginNavigatorImpl
}
