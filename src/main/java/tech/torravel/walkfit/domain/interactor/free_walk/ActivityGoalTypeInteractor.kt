/*
 * Declares an injectable class holding PrefsManager, with no methods defined here.
 */
package tech.torravel.walkfit.domain.interactor.free_walk

import javax.inject.Inject
import tech.torravel.walkfit.data.main.prefs.PrefsManager

class ActivityGoalTypeInteractor @Inject constructor(
    val prefsManager: PrefsManager,
)
