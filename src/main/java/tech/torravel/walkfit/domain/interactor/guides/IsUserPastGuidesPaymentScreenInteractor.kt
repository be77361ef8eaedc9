/*
 * Injectable class that holds a public PrefsManager reference and declares no methods.
 */
package tech.torravel.walkfit.domain.interactor.guides

import javax.inject.Inject
import tech.torravel.walkfit.data.main.prefs.PrefsManager

class IsUserPastGuidesPaymentScreenInteractor @Inject constructor(
    val prefsManager: PrefsManager,
)
