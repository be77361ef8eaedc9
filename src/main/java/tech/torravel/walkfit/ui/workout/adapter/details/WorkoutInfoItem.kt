/*
 * Builds the rows shown in workout detail lists, each holding a title and two formatted values.
 * Splits become a distance title, a pace and rounded calories; exercise details become the
 * exercise name, a pace or a placeholder, and rounded calories. Pace is the reciprocal of speed,
 * set to 0 when speed is 0. The sample builders feed fixed data through the same paths with no
 * context.
 */
package tech.torravel.walkfit.ui.workout.adapter.details

import android.content.Context
import androidx.compose.runtime.Immutable
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.seconds
import tech.torravel.fitapps_core.data.units.time.Millis
import tech.torravel.fitapps_pedometer.utils.PedometerComputeUtils
import tech.torravel.walkfit.common.models.workout.enums.ExerciseType
import tech.torravel.walkfit.common.models.workout.enums.hasNoPace
import tech.torravel.walkfit.components_compose.model.LazyLayoutKeyItem
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.models.history.activities.free_walk.FreeWalkActivitySplit
import tech.torravel.walkfit.models.workout.WorkoutExerciseActivityDetail
import tech.torravel.walkfit.ui.widgets.property.PropertyType

/**
 * key serves as the lazy-list key: the split index for splits and the exercise position for
 * details.
 */
@Immutable
internal data class WorkoutInfoItem(
    override val key: Any,
    val title: String,
    val firstValue: String,
    val secondValue: String
) : LazyLayoutKeyItem {
    companion object {
        /**
         * Split distances are treated as running totals: each split's step is its distance minus
         * the previous split's, and the first split is measured from 0.
         */
        fun fromSplits(
            splits: List<FreeWalkActivitySplit>,
            units: Units?,
            context: Context?
        ): PersistentList<WorkoutInfoItem> {
            return splits.mapIndexed { index, split ->
                val prevDistance = splits.getOrNull(index - 1)?.distance
                fromSplit(index, split, prevDistance, context, units)
            }.toPersistentList()
        }

        private fun fromSplit(
            index: Int,
            split: FreeWalkActivitySplit,
            prevDistance: Double?,
            context: Context?,
            units: Units?
        ): WorkoutInfoItem {
            // format distance as 2.1
            val mode = RoundingMode.UP
            // Going through the string keeps the double's printed digits out of binary noise, and
            // UP rounds away from zero to one decimal: 2.01 becomes 2.1.
            val bigDec = BigDecimal(split.distance.toString()).setScale(1, mode)
            val dbl = bigDec.toDouble()
            // Whole values drop the decimal: 3.0 shows as "3", while 2.1 stays "2.1".
            val distanceString = if (dbl % 1.0 == 0.0) {
                dbl.toInt().toString()
            } else {
                dbl.toString()
            }

            val distanceStep = split.distance - (prevDistance ?: 0.0)
            // Split time is milliseconds turned into hours; for example, 1 km over 600,000 ms is
            // 600 s, 1/6 h, so 6 per hour.
            val stepHours = Millis.toSeconds(split.time).toDouble() / 60.0 / 60.0
            val speedKmH = distanceStep / stepHours

            // Pace is hours per distance unit, 1/6 in the example above; a zero speed gives pace 0
            // instead of infinity.
            val pace = if (speedKmH == 0.0) 0.0 else 1.0 / speedKmH

            // With a context the pace is formatted for the units, falling back to METRIC when none
            // are known; without one only the bare value is formatted.
            val formattedPace = context
                ?.let { PropertyType.PACE.format(context, pace, units ?: Units.METRIC) }
                ?: PropertyType.PACE.formatValue(pace)
            // roundToInt rounds half up, so 4.5 calories show as "5".
            val caloriesString = split.calories.roundToInt().toString()

            return WorkoutInfoItem(
                key = index,
                title = distanceString,
                firstValue = formattedPace,
                secondValue = caloriesString,
            )
        }

        fun fromDetail(
            details: WorkoutExerciseActivityDetail,
            units: Units,
            context: Context?
        ): WorkoutInfoItem {
            // Exercise types with no pace get the "- -" placeholder instead of a computed value.
            val formattedPace = when {
                details.exerciseType.hasNoPace() ->
                    "- -"

                else -> {
                    val timeSeconds = Millis.toSeconds(details.time)
                    val distanceKm = details.distanceMeters
                    // The speed comes from calculateSpeed using distanceMeters and whole seconds;
                    // pace is then its reciprocal, as in fromSplit.
                    val speedKmH = PedometerComputeUtils.calculateSpeed(distanceKm, timeSeconds)
                    val pace = if (speedKmH == 0.0) 0.0 else 1.div(speedKmH)
                    context
                        ?.let { PropertyType.PACE.format(context, pace, units) }
                        ?: PropertyType.PACE.formatValue(pace, units)
                }
            }
            val caloriesString = details.calories.roundToInt().toString()

            return WorkoutInfoItem(
                key = details.position,
                title = details.exerciseName,
                firstValue = formattedPace,
                secondValue = caloriesString,
            )
        }

        /**
         * Preview row: prevDistance is position minus 1, so every split after the first covers 1
         * unit over 45,000 s (12.5 h), giving speed 0.08 and pace 12.5; position 0 has a step of 0
         * and pace 0.
         */
        fun sampleSplit(position: Int) = fromSplit(
            index = position,
            context = null,
            units = null,
            prevDistance = if (position > 0) position.toDouble() - 1 else null,
            split = FreeWalkActivitySplit(
                distance = position.toDouble(),
                time = 45_000.seconds.inWholeMilliseconds,
                calories = 4.5,
                steps = 34
            )
        )

        /**
         * Preview row for 356 m over 45 s in METRIC, formatted without a context; calories show as
         * "5".
         */
        fun sampleDetail(position: Int) = fromDetail(
            details = WorkoutExerciseActivityDetail(
                position = position,
                exerciseId = 1L,
                exerciseName = "Sample title",
                exerciseType = ExerciseType.WALKING,
                distanceMeters = 356.0,
                time = 45.seconds.inWholeMilliseconds,
                calories = 4.5,
                steps = 34,
            ),
            units = Units.METRIC,
            context = null,
        )
    }
}
