/*
 * Declares an injectable class that keeps PrefsManager privately and defines no methods.
 */
package tech.torravel.walkfit.domain.interactor.free_walk

import javax.inject.Inject
import tech.torravel.walkfit.data.main.prefs.PrefsManager

class ActivityGoalCaloriesInteractor @Inject constructor(
    val prefsManager: PrefsManager,
)
