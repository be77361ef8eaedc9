package tech.torravel.walkfit.domain.interactor.guides

import tech.torravel.walkfit.data.main.prefs.PrefsManager

/**
 * Its only dependency is PrefsManager, held as a private property.
 */
class IsUserPastGuidesPaymentScreenInteractor(
    val prefsManager: PrefsManager,
)
