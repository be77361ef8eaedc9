/*
 * Supplies the implementation of IsNeedToShowCongratsReachedLevelInteractor. It receives a
 * WorkoutPrefsManager through injection and exposes it as a public property.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.training_plan

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.workout.interactors.training_plan.IsNeedToShowCongratsReachedLevelInteractor
import tech.torravel.walkfit.domain_impl.workout.prefs.WorkoutPrefsManager

@Bound
class IsNeedToShowCongratsReachedLevelInteractorImpl @Inject constructor(
    val prefsManager: WorkoutPrefsManager
) : IsNeedToShowCongratsReachedLevelInteractor {
}
