/*
 * Injectable class that holds a private PrefsManager and declares no members of its own.
 */
package tech.torravel.walkfit.domain.interactor.free_walk

import javax.inject.Inject
import tech.torravel.walkfit.data.main.prefs.PrefsManager

class ActivityGoalDistanceInteractor @Inject constructor(
    val prefsManager: PrefsManager,
)
