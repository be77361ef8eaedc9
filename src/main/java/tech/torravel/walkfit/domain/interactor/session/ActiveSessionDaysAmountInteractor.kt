package tech.torravel.walkfit.domain.interactor.session

import tech.torravel.walkfit.data.main.prefs.PrefsManager

/**
 * Its only dependency is PrefsManager, held as a private property.
 */
class ActiveSessionDaysAmountInteractor(
    private val prefsManager: PrefsManager,
)
