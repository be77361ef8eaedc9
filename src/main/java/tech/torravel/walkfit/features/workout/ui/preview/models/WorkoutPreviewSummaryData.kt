/*
 * Gives three summary shapes: an older one with an optional distance in meters, an indoor one with
 * steps instead of distance, and an outdoor one.
 */
package tech.torravel.walkfit.features.workout.ui.preview.models

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_core.data.units.distance.Distance
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.common.models.tools.Units
import kotlin.time.Duration

@Immutable
sealed interface WorkoutPreviewSummaryData {
    @Immutable
    data class OldSummary(
        val distance: Meter?,
        val time: Duration,
        val calories: Int,
        val units: Units
    ) : WorkoutPreviewSummaryData

    @Immutable
    data class Indoor(
        val calories: Int,
        val steps: Int,
        val time: Duration
    ) : WorkoutPreviewSummaryData {
        // Time comes first here, ahead of the constructor order.
        override fun hashCode(): Int = (time.hashCode() * 31 + calories) * 31 + steps

        /**
         * Lists time first, the same order hashCode uses. Equals is still generated over all three
         * properties, so equal values hash alike.
         */
        override fun toString(): String = "Indoor(time=$time, calories=$calories, steps=$steps)"
    }

    @Immutable
    data class Outdoor(
        val distance: Distance,
        val time: Duration,
        val calories: Int,
        val units: Units
    ) : WorkoutPreviewSummaryData
}
