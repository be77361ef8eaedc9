package tech.torravel.walkfit.domain.interactor.free_walk

import javax.inject.Inject
import tech.torravel.walkfit.data.main.prefs.PrefsManager

/**
 * Checks if Activity Goal feature is activated.
 *
 * @see [PrefsManager]
 */
class IsActivityGoalActivatedInteractor @Inject constructor(
    val prefsManager: PrefsManager
)
