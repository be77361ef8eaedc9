/*
 * Stores a private PrefsManager and offers no functions or values on top of it.
 */
package tech.torravel.walkfit.domain.interactor.workout.gps.free_walk

import javax.inject.Inject
import tech.torravel.walkfit.data.main.prefs.PrefsManager

class IsFreeWalkGpsEnabledInteractor @Inject constructor(
    val prefsManager: PrefsManager
)
