package tech.torravel.walkfit.data.workout.db

import androidx.room.Embedded
import tech.torravel.walkfit.data.workout.db.block.WorkoutBlockWithExercisesDatabaseView
import tech.torravel.walkfit.data.workout.db.workout.WorkoutEntity

/**
 * `workout` is `lateinit` and must be set before it is read. `blocks` stays empty until assigned.
 */
class WorkoutWithBlocksProjection {
    @Embedded
    lateinit var workout: WorkoutEntity

    var blocks: List<WorkoutBlockWithExercisesDatabaseView> = emptyList()
}
