/*
 * Declares an injectable holder of PrefsManager that has no methods of its own.
 */
package tech.torravel.walkfit.domain.interactor.free_walk

import javax.inject.Inject
import tech.torravel.walkfit.data.main.prefs.PrefsManager

class ActivityGoalStepsInteractor @Inject constructor(
    val prefsManager: PrefsManager,
)
