/*
 * Opens the startup payment screen by delegating to the activity.
 */
package tech.torravel.walkfit.ui.main

internal suspend fun onCreateStartupPayment(activity: MainActivity) {
    activity.openStartupPaymentScreen()
}
