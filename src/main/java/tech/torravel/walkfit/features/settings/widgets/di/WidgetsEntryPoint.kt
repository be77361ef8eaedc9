/*
 * Exposes the activity-scoped Hilt binding for the widgets settings navigator to code that has no
 * direct injection, such as composables using EntryPoints.get.
 */
package tech.torravel.walkfit.features.settings.widgets.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import tech.torravel.walkfit.navigation.SettingsWidgetsNavigatorImpl

@EntryPoint
@InstallIn(ActivityComponent::class)
internal interface WidgetsEntryPoint {
    /**
     * Typed as the concrete implementation.
     */
    fun getSettingsWidgetsNavigator(): SettingsWidgetsNavigatorImpl
}
