/*
 * Holds a private PrefsManager reference and exposes no members that use it.
 */
package tech.torravel.walkfit.domain.interactor.workout.gps.free_walk

import tech.torravel.walkfit.data.main.prefs.PrefsManager

class FreeWalkGpsUpdateFrequencyInteractor(
    val prefsManager: PrefsManager
)
