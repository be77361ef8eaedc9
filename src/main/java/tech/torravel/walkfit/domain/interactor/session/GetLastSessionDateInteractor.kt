package tech.torravel.walkfit.domain.interactor.session

import tech.torravel.walkfit.data.main.prefs.PrefsManager

/**
 * RegisterNewSessionInteractor stores the last session date in PrefsManager's timeValue.
 */
class GetLastSessionDateInteractor(
    private val prefsManager: PrefsManager,
)
