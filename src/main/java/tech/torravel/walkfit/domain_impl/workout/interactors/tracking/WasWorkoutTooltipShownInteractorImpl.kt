/*
 * Provides the injectable binding for WasWorkoutTooltipShownInteractor; it holds the workout prefs
 * manager, and its class body is empty.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.tracking

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.workout.interactors.tracking.WasWorkoutTooltipShownInteractor
import tech.torravel.walkfit.domain_impl.workout.prefs.WorkoutPrefsManager

@Bound
class WasWorkoutTooltipShownInteractorImpl @Inject constructor(
    private val prefsManager: WorkoutPrefsManager,
) : WasWorkoutTooltipShownInteractor {

}
