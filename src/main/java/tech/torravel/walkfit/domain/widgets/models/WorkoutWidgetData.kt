/*
 * Serializable widget model that identifies one workout by plan and workout ids, with its display
 * and completion data.
 */
package tech.torravel.walkfit.domain.widgets.models

import kotlinx.serialization.Serializable

@Serializable
data class WorkoutWidgetData(
    val planId: Long,
    val workoutId: Long,
    val workoutPosition: Int,
    val name: String,
    val durationMin: Int,
    val isCompleted: Boolean,
)
