package tech.torravel.walkfit.domain.interactor.app_update

import javax.inject.Inject
import tech.torravel.walkfit.data.main.prefs.PrefsManager

/**
 * Gives the stored app version name from before the last update.
 */
class AppVersionNameBeforeUpdateInteractor @Inject constructor(
    val prefsManager: PrefsManager,
) {
    operator fun invoke() = prefsManager.getAppVersionNameBeforeUpdate()
}
