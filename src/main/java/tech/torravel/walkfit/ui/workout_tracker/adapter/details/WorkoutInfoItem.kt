/*
 * Holds one row of formatted exercise detail text and builds it from a
 * WorkoutExerciseActivityDetail, computing pace from distance and time and rounding calories.
 */
package tech.torravel.walkfit.ui.workout_tracker.adapter.details

import android.content.Context

import androidx.compose.runtime.Immutable

import kotlin.math.roundToInt

import tech.torravel.fitapps_pedometer.utils.PedometerComputeUtils
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.common.models.workout.WorkoutExerciseActivityDetail
import tech.torravel.walkfit.common.models.workout.enums.isFitness
import tech.torravel.walkfit.components_compose.model.LazyLayoutKeyItem
import tech.torravel.walkfit.ui.widgets.property.PropertyType

@Immutable
data class WorkoutInfoItem(
    override val key: Int,
    val title: String,
    val firstValue: String,
    val secondValue: String,
) : LazyLayoutKeyItem {
    companion object {
        fun create(
            details: WorkoutExerciseActivityDetail,
            units: Units,
            context: Context?,
        ): WorkoutInfoItem {
            // Fitness exercises have no pace
            val pace = if (details.exerciseType.isFitness) {
                "- -"
            } else {
                val paceValue = PedometerComputeUtils.computeSpeed(
                    distanceMeters = details.distanceMeters,
                    time = details.time,
                ).let(PedometerComputeUtils::convertSpeedToPace)
                // With a context, the localized format is tried first and formatValue is the
                // fallback when it returns null; without a context only formatValue is used, which
                // is why context may be null.
                if (context != null) {
                    PropertyType.PACE.format(context, paceValue, units)
                        ?: PropertyType.PACE.formatValue(paceValue, units)
                } else {
                    PropertyType.PACE.formatValue(paceValue, units)
                }
            }
            // key is the detail's position, so details sharing a position give equal keys;
            // calories round to the nearest whole number, e.g. 12.5 becomes 13 and 12.4 becomes
            // 12.
            return WorkoutInfoItem(
                key = details.position,
                title = details.name,
                firstValue = pace,
                secondValue = details.calories.roundToInt()
                    .toString(),
            )
        }
    }
}
