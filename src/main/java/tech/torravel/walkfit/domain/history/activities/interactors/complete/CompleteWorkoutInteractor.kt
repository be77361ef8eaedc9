/*
 * Contract for recording a finished workout with its identifiers, totals, exercise details and GPS
 * points.
 */
package tech.torravel.walkfit.domain.history.activities.interactors.complete

import tech.torravel.walkfit.common.models.workout.WorkoutExerciseActivityDetail
import tech.torravel.walkfit.models.history.activities.HistoryGps

interface CompleteWorkoutInteractor {

    @Suppress("SameParameterValue")
    suspend operator fun invoke(
        workoutUUID: String,
        planId: Long,
        workoutId: Long,
        workoutPosition: Int,
        calories: Double,
        time: Long,
        distanceMeters: Double,
        steps: Int,
        exercises: List<WorkoutExerciseActivityDetail>,
        gpsPoints: List<HistoryGps>,
        isSynced: Boolean,
    )
}
