/*
 * Injectable class that keeps a private PrefsManager and declares no methods.
 */
package tech.torravel.walkfit.domain.interactor.free_walk

import javax.inject.Inject
import tech.torravel.walkfit.data.main.prefs.PrefsManager

class ActivityGoalTimeInteractor @Inject constructor(
    val prefsManager: PrefsManager,
)
