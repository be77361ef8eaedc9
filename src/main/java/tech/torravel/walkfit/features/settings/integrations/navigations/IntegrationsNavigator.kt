/*
 * Navigation actions the integrations screens call: go to Google Fit, go to Wear, or go back.
 */
package tech.torravel.walkfit.features.settings.integrations.navigations

interface IntegrationsNavigator {
    fun navigateToGoogleFit()
    fun navigateToWear()
    fun navigateBack()
}
