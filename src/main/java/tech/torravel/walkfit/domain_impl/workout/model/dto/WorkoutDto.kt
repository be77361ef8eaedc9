/*
 * Holds one workout, listing its blocks by id and position instead of embedding them.
 */
package tech.torravel.walkfit.domain_impl.workout.model.dto

import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType

/**
 * A plain class, so equality is by reference.
 */
class WorkoutDto(
    val id: Long, val name: String, val type: String, val description: String?,
    val blocks: ArrayList<Block>, val activityType: WorkoutActivityType,
    val preview: String?, val isRecommended: Boolean,
) {
    data class Block(val blockId: Long, val position: Int)
}
