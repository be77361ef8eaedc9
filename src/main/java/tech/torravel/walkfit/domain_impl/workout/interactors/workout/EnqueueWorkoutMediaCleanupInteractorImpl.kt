/*
 * Implements EnqueueWorkoutMediaCleanupInteractor with an injected application context and
 * declares no members of its own.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.workout

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.workout.interactors.workout.EnqueueWorkoutMediaCleanupInteractor

@Bound
class EnqueueWorkoutMediaCleanupInteractorImpl @Inject constructor(@ApplicationContext val context: Context) : EnqueueWorkoutMediaCleanupInteractor
