/*
 * Models the two kinds of rows in the history list, an activity row and a month summary row, under
 * a sealed base. Activity keeps raw values (a Double distance and a Duration) together with the
 * units to show them in. MonthSummary keeps an already formatted distance string and a string
 * resource for its unit. Both offer sample builders with fixed values.
 */
package tech.torravel.walkfit.features.history.ui.list

import tech.torravel.walkfit.R
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import java.time.LocalDateTime
import kotlin.time.DurationUnit
import kotlin.time.Duration
import kotlin.time.toDuration
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.components_compose.history.HistoryNavigationData

@Stable
sealed class HistoryActivityListItem(type: String, id: String) {
    /**
     * The type tag keeps keys apart across kinds. For example, Activity id "42" gives
     * "activity-42", and a summary for "September 2021" gives "month_summary-September 2021". Two
     * summaries with the same dateFormatted would share a key.
     */
    val key: String = "$type-$id"

    @Immutable
    data class Activity(
        val id: String,
        val createdAt: LocalDateTime,
        val name: String,
        val distance: Double,
        val duration: Duration,
        val calories: Int,
        val steps: Int,
        val historyNavigationData: HistoryNavigationData,
        val units: Units,
        val isFitnessOnly: Boolean,
        val isEstimated: Boolean,
        val workoutActivityType: WorkoutActivityType?,
        val isTreadmillEnabled: Boolean?,
        val isIndoorStepsEnabled: Boolean,
    ) : HistoryActivityListItem("activity", id) {
        /**
         * These states are declared in the class body, so they are left out of the data class's
         * equals, hashCode, toString and copy. A copy starts with both states set to true again.
         */
        val firstState: MutableState<Boolean> = mutableStateOf(true)
        val secondState: MutableState<Boolean> = mutableStateOf(true)

        companion object {
            // Only id and createdAt vary. The remaining values are fixed: 1300.2 distance in
            // metric units, 100 seconds, 1500 steps and no workout type.
            fun sample(
                id: String,
                createdAt: LocalDateTime,
            ): Activity {
                return Activity(
                    id = id,
                    createdAt = createdAt,
                    name = "Evening Monday Walk",
                    distance = 1300.2,
                    duration = 100.toDuration(DurationUnit.SECONDS),
                    calories = 100,
                    steps = 1500,
                    workoutActivityType = null,
                    units = Units.METRIC,
                    isFitnessOnly = false,
                    isEstimated = false,
                    historyNavigationData = HistoryNavigationData.NoData,
                    isTreadmillEnabled = false,
                    isIndoorStepsEnabled = true
                )
            }
        }
    }


    @Immutable
    data class MonthSummary(
        val dateFormatted: String,
        val activitiesAmount: Int,
        val distance: String,
        val distanceUnitsRes: Int,
    ) : HistoryActivityListItem("month_summary", dateFormatted) {
        companion object {
            /**
             * Defaults give a two-activity September 2021 summary. The distance is the string
             * "14.5", paired with the km resource.
             */
            fun sample(
                dateFormatted: String = "September 2021",
                activitiesAmount: Int = 2,
            ): MonthSummary {
                return MonthSummary(
                    dateFormatted = dateFormatted,
                    activitiesAmount = activitiesAmount,
                    distance = 14.5.toString(),
                    distanceUnitsRes = R.string.km
                )
            }
        }
    }
}
