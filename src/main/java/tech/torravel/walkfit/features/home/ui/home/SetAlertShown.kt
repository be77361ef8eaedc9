/*
 * Records whether the alert is shown by overwriting the value in alertShownFlow.
 */
package tech.torravel.walkfit.features.home.ui.home

internal fun HomeViewModel.setAlertShown(shown: Boolean) {
    alertShownFlow.value = shown
}
