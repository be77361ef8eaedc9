/*
 * Calls retenoClient.register whatever the outcome, records it as the notifications_enabled
 * parameter, then logs the matching allow or deny click event.
 */
package tech.torravel.walkfit.ui.main

internal suspend fun MainViewModel.trackNotificationPermissionRequestResult(isGranted: Boolean) {
    retenoClient.register()
    analyticsTracker.trackParam(
        "notifications_enabled", isGranted.toString()
    )
    analyticsTracker.trackEventWithParams(
        event = if (isGranted) {
            "notifications__allow__click"
        } else {
            "notifications__deny__click"
        }
    )
}
