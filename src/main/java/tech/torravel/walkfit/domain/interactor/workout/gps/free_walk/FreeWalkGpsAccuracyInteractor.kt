/*
 * Keeps a private PrefsManager but declares no methods or properties of its own.
 */
package tech.torravel.walkfit.domain.interactor.workout.gps.free_walk

import javax.inject.Inject
import tech.torravel.walkfit.data.main.prefs.PrefsManager

class FreeWalkGpsAccuracyInteractor @Inject constructor(
    val prefsManager: PrefsManager
)
