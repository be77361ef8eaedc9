/*
 * Row model for one workout in the plan list. It holds its position, name, calories, duration and
 * distance, plus completion, selection and lock flags. Each item carries its own Units for
 * displaying those values.
 */
package tech.torravel.walkfit.features.workout.plan.ui.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_core.data.units.distance.Distance
import tech.torravel.fitapps_core.data.units.time.Time
import tech.torravel.walkfit.core.model.Units

@Immutable
data class WorkoutItem(
    val position: Int,
    val name: String,
    val calories: Double,
    val duration: Time,
    val distance: Distance,
    val isFitness: Boolean,
    val isCompleted: Boolean,
    val isSelected: Boolean,
    val isLocked: Boolean,
    val units: Units
) {
    /**
     * Empty companion object, so extension functions can be declared on WorkoutItem.Companion.
     */
    companion object
}
