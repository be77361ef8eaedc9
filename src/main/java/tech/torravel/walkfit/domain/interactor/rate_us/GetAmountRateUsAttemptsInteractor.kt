/*
 * Holds PrefsManager as its only state and declares no methods.
 */
package tech.torravel.walkfit.domain.interactor.rate_us

import tech.torravel.walkfit.data.main.prefs.PrefsManager

class GetAmountRateUsAttemptsInteractor(
    private val prefsManager: PrefsManager,
)
