/*
 * Holds a private PrefsManager reference and exposes no members that use it.
 */
package tech.torravel.walkfit.domain.interactor.workout.gps.free_walk

import javax.inject.Inject
import tech.torravel.walkfit.data.main.prefs.PrefsManager

class FreeWalkGpsUpdateFrequencyInteractor @Inject constructor(
    val prefsManager: PrefsManager
)
