/*
 * Converts a flow of treadmill flags into a flow of WorkoutTreadmillData, one value for each
 * emitted flag.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutTreadmillData

private fun Flow<Boolean>.toTreadmillData(): Flow<WorkoutTreadmillData> {
    return this.map { isTreadmill ->
        val type = if (isTreadmill) {
            WorkoutTreadmillData.Type.Treadmill
        } else {
            WorkoutTreadmillData.Type.Outdoor
        }

        WorkoutTreadmillData(type)
    }
}
