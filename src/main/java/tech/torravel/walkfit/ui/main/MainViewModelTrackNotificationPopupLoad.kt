/*
 * Marks the notification permission as requested by writing true to its stored preference flag.
 */
package tech.torravel.walkfit.ui.main

import tech.torravel.fitapps_core_android.data_store.setValue

internal suspend fun MainViewModel.trackNotificationPopupLoad() {
    wasNotificationPermissionRequestedInteractor.prefsManager.wasNotificationPermissionRequested().setValue(true)
}
