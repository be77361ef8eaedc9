/*
 * Maps workout block network models, one at a time or as a list, into block data; a block's
 * optional exercise goes through the exercise mapper and stays null when absent.
 */
package tech.torravel.walkfit.data.workout.mapper.dto

import tech.torravel.walkfit.data.workout.network.models.WorkoutBlockApiModel

fun WorkoutBlockApiModel.toData(): WorkoutBlockData {
    return WorkoutBlockData(
        id = this.id,
        blockId = this.blockId,
        name = this.name,
        type = this.type,
        tempId = this.tempId,
        order = this.order,
        position = this.position,
        workoutId = this.workoutId,
        exercise = this.exercise?.toData(),
        parentBlockId = this.parentBlockId,
    )
}


/**
 * Java callers see this function under the JvmName given here rather than toData.
 */
@JvmName("toWorkoutBlockDataList")
fun List<WorkoutBlockApiModel>.toData(): List<WorkoutBlockData> {
    return this.map { it.toData() }
}
