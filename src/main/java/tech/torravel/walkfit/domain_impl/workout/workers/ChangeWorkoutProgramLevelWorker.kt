/*
 * Runs as a Hilt-injected WorkManager job that reads a plan id, a workout id and a workout
 * position from its input data and passes them to the program-level interactor.
 */
package tech.torravel.walkfit.domain_impl.workout.workers

import android.content.Context

import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import tech.torravel.walkfit.core.extensions.withRetry
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.workout.interactors.training_plan.ChangeWorkoutProgramLevelInteractor

@HiltWorker
internal class ChangeWorkoutProgramLevelWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val interactor: ChangeWorkoutProgramLevelInteractor,
) : BaseCoroutineWorker(appContext, params) {

    override suspend fun execute(): Result = withRetry(3) {
        // WorkManager's getLong and getInt return the given default when a key is absent, so a
        // missing argument reaches the interactor as -1 instead of failing here.
        val planId = inputData.getLong(
            ARG_PLAN_ID,
            -1L,
        )
        val workoutId = inputData.getLong(
            ARG_WORKOUT_ID,
            -1L,
        )
        val workoutPosition = inputData.getInt(
            ARG_WORKOUT_POSITION,
            -1,
        )
        interactor.changeProgramLevel(planId, workoutId, workoutPosition)

        // This line is reached only after changeProgramLevel returns normally.
        Result.success()
    }

    companion object {
        private const val ARG_PLAN_ID = "ARG_PLAN_ID"
        private const val ARG_WORKOUT_ID = "ARG_WORKOUT_ID"
        private const val ARG_WORKOUT_POSITION = "ARG_WORKOUT_POSITION"
    }
}
