/*
 * Holds a snapshot of a workout in progress: its state and current exercise position, each with
 * its own timestamp, plus an optional activity id and health totals, and lists of periods for the
 * whole workout and per Int key for exercises and their intros.
 */
package tech.torravel.walkfit.common.models.workout

import tech.torravel.walkfit.common.models.workout.enums.WorkoutState

data class WorkoutPayload(
    val stateTimestamp: Long,
    val state: WorkoutState,
    val currentExercisePositionTimestamp: Long,
    val currentExercisePosition: Int,
    val activityId: String?,
    val healthData: WorkoutHealthData?,
    val activityPeriods: List<WorkoutActivityPeriodModel>,
    val exercisePeriods: Map<Int, List<WorkoutActivityPeriodModel>>,
    val exerciseIntroPeriods: Map<Int, List<WorkoutActivityPeriodModel>>
) {
    companion object {
        /**
         * Means nothing has started yet: both timestamps and the position are -1, the state is
         * NOT_INITIALIZED, the id and health data are null, and every period collection is empty.
         */
        val EMPTY = WorkoutPayload(
            stateTimestamp = -1L,
            state = WorkoutState.NOT_INITIALIZED,
            currentExercisePositionTimestamp = -1L,
            currentExercisePosition = -1,
            activityId = null,
            healthData = null,
            activityPeriods = emptyList(),
            exercisePeriods = emptyMap(),
            exerciseIntroPeriods = emptyMap()
        )
    }
}
