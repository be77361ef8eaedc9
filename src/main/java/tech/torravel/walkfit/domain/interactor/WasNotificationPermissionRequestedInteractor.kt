/*
 * Wraps the injected PrefsManager for injection, adding no logic itself.
 */
package tech.torravel.walkfit.domain.interactor

import tech.torravel.walkfit.data.main.prefs.PrefsManager
import javax.inject.Inject

class WasNotificationPermissionRequestedInteractor @Inject constructor(val prefsManager: PrefsManager)
