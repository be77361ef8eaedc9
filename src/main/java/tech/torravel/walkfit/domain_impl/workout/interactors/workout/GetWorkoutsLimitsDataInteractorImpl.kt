/*
 * Computes the calorie and duration ranges across a set of workouts. Workout objects are reduced
 * to ids, and each id is reloaded with exercises for the current user on the IO dispatcher. The
 * minimum and maximum totals are rounded and packed into WorkoutLimitsData. Having no user, or no
 * workout that loads, yields null.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.workout

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.DurationUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.torravel.walkfit.domain.workout.interactors.workout.GetWorkoutsLimitsDataInteractor
import tech.torravel.walkfit.domain.workout.model.WorkoutLimitsData
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.repository.WorkoutRepository
import tech.torravel.walkfit.models.workout.WorkoutExternal

@Bound
class GetWorkoutsLimitsDataInteractorImpl @Inject constructor(
    private val workoutRepository: WorkoutRepository,
    private val getUserInteractor: GetUserInteractorImpl,
) : GetWorkoutsLimitsDataInteractor {

    override suspend fun getLimitsData(
        workoutList: ArrayList<WorkoutExternal>
    ): WorkoutLimitsData? = getLimitsData(workoutList.map { it.id })

    /** The limits over the workouts with these ids, as the workout program lists them. */
    suspend fun getLimitsData(workoutIds: List<Long>): WorkoutLimitsData? = withContext(Dispatchers.IO) {
        val user = getUserInteractor.getUser() ?: return@withContext null
        // Ids the repository cannot resolve are dropped, so the ranges cover only the workouts
        // that load.
        val mappedWorkout = workoutIds.mapNotNull { workoutRepository.getWorkoutWithExercises(it, user) }
        if (mappedWorkout.isEmpty()) return@withContext null

        // Calories go through roundMinutes despite its name: 7.8 truncates to 7, while 347 gives
        // 34.7, rounds to 35 and becomes 350.
        val minCalories = mappedWorkout.minOf { it.totalCalories }
        val maxCalories = mappedWorkout.maxOf { it.totalCalories }
        val minDuration = mappedWorkout.minOf { it.totalDuration }
        val maxDuration = mappedWorkout.maxOf { it.totalDuration }
        WorkoutLimitsData(
            minCalories = minCalories.roundMinutes(),
            maxCalories = maxCalories.roundMinutes(),
            minTime = minDuration.clampDuration(),
            maxTime = maxDuration.clampDuration()
        )
    }

    private fun Duration.clampDuration(): Duration {
        // Durations over 10 minutes become whole minutes rounded to the nearest ten. For example,
        // 24m30s is 24.5 minutes, which gives 2.45, rounds to 2 and becomes 20 minutes. Durations
        // of 10 minutes or less come back unchanged, seconds included.
        return if (this > 10.minutes) {
            this.toDouble(DurationUnit.MINUTES).roundMinutes().minutes
        } else {
            this
        }
    }

    // Values up to 10 are truncated, larger ones are rounded to the nearest ten.
    private fun Double.roundMinutes(): Int {
        return if (this <= 10.0) {
            this.toInt()
        } else {
            ((this / 10).roundToInt()) * 10
        }
    }
}
