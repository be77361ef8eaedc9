/*
 * Only receives a PrefsManager by injection and exposes it publicly, with no methods.
 */
package tech.torravel.walkfit.domain.interactor.watch.wear

import javax.inject.Inject
import tech.torravel.walkfit.data.main.prefs.PrefsManager

class SetWearAppSetupNotificationShownInteractor @Inject constructor(
    val prefsManager: PrefsManager,
)
