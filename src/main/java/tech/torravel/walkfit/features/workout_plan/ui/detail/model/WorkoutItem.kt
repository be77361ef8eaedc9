/*
 * One row in the plan's workout list: an indoor entry measured in steps, or an outdoor entry with
 * a distance and the units to display it in.
 */
package tech.torravel.walkfit.features.workout_plan.ui.detail.model

import androidx.compose.runtime.Immutable

import kotlin.time.Duration

import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.common.models.tools.Units

@Immutable
sealed interface WorkoutItem {

    /**
     * Declared on the interface, so callers read position and completion without matching on the
     * variant.
     */
    val position: Int
    val isCompleted: Boolean

    @Immutable
    data class Indoor(
        override val position: Int,
        val name: String,
        override val isCompleted: Boolean,
        val isSelected: Boolean,
        val duration: Duration,
        val calories: Double,
        val steps: Int
    ) : WorkoutItem

    @Immutable
    data class Outdoor(
        override val position: Int,
        val name: String,
        override val isCompleted: Boolean,
        val isSelected: Boolean,
        val calories: Double,
        val duration: Duration,
        val distance: Meter,
        val units: Units,
        val isFitness: Boolean
    ) : WorkoutItem

    /**
     * Empty here; it gives extension functions a WorkoutItem receiver to attach to.
     */
    companion object
}
