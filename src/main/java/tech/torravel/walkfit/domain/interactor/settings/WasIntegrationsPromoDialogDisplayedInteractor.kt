/*
 * Exposes the preferences manager to an injectable interactor built by Hilt.
 */
package tech.torravel.walkfit.domain.interactor.settings

import javax.inject.Inject
import tech.torravel.walkfit.data.main.prefs.PrefsManager

class WasIntegrationsPromoDialogDisplayedInteractor @Inject constructor(
    private val prefsManager: PrefsManager
) {
    val settingsPreferences: PrefsManager get() = prefsManager
}
