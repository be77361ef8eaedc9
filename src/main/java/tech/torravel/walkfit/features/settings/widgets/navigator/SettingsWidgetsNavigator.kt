/*
 * Declares the navigation actions available to the widgets settings screens.
 */
package tech.torravel.walkfit.features.settings.widgets.navigator

interface SettingsWidgetsNavigator {
    fun openFeatureTour()
    fun openWidgetSettings()
    fun navigateBack()
}
