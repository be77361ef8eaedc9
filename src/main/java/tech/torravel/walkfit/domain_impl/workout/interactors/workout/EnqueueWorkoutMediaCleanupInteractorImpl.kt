package tech.torravel.walkfit.domain_impl.workout.interactors.workout

import android.content.Context
import it.czerwinski.android.hilt.annotations.Bound
import tech.torravel.walkfit.domain.workout.interactors.workout.EnqueueWorkoutMediaCleanupInteractor

/**
 * Has no body, so it supplies no members of its own.
 */
@Bound
class EnqueueWorkoutMediaCleanupInteractorImpl(val context: Context) : EnqueueWorkoutMediaCleanupInteractor
