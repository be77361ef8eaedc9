/*
 * Binds EnqueueChangeWorkoutProgramLevelInteractor through Hilt and holds only the application
 * context. The class declares no members of its own, so all of its behaviour comes from the
 * interface's default implementations.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.training_plan

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.workout.interactors.training_plan.EnqueueChangeWorkoutProgramLevelInteractor

@Bound
class EnqueueChangeWorkoutProgramLevelInteractorImpl @Inject constructor(
    @ApplicationContext val context: Context
) : EnqueueChangeWorkoutProgramLevelInteractor
