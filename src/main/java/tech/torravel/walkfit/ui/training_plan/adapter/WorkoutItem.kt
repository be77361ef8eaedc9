/*
 * Immutable data for one workout row, pairing the workout with its selected and locked flags,
 * display units, activity type and whether to show its id.
 */
package tech.torravel.walkfit.ui.training_plan.adapter

import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.models.workout.WorkoutExternal

data class WorkoutItem(
    val workout: WorkoutExternal,
    val isSelected: Boolean,
    val isLocked: Boolean,
    val units: Units,
    val activityType: WorkoutActivityType,
    val showId: Boolean,
)
