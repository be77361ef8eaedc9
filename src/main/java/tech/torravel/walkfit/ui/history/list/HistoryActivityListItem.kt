/*
 * Models the rows of the history list as a sealed hierarchy with two kinds: an activity row and a
 * month summary row. The activity row holds preformatted display strings, GPS data, and Compose
 * flags for visibility and expansion. Each row gets a typedId made from a kind prefix and its own
 * key, so rows of different kinds never share an id. Companion factories build sample rows from
 * fixed values.
 */
package tech.torravel.walkfit.ui.history.list

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.walkfit.weightloss.steptracker.pedometer.R

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType

@Stable
sealed class HistoryActivityListItem(type: String, id: Any) {
    /**
     * Joins the kind and key with a hyphen, so an Activity with id "42" yields "activity-42".
     */
    val typedId = "$type-$id"

    @Immutable
    data class Activity(
        val id: String,
        val createdAt: LocalDateTime,
        val name: String,
        val distance: String,
        @StringRes val distanceUnitsRes: Int,
        val duration: String,
        val calories: String,
        val gpsInfo: GpsInfo,
        val workoutActivityType: WorkoutActivityType?,
        val isTreadmillEnabled: Boolean?,
    ) : HistoryActivityListItem("activity", id) {

        /**
         * These are Compose state holders created per instance and left out of equals, so copy()
         * gives fresh flags that start true.
         */
        val isVisibleState = mutableStateOf(true)
        val isExpandedState = mutableStateOf(true)

        /**
         * Computed once at construction: it attaches the system default zone and formats with the
         * locale's long date and short time styles.
         */
        val dateFormatted: String = DateTimeFormatter
            .ofLocalizedDateTime(
                FormatStyle.LONG,
                FormatStyle.SHORT
            ).format(createdAt.atZone(ZoneId.systemDefault()))

        companion object {
            // Builds an activity with no GPS, no workout type and the treadmill off; the other
            // fields default to fixed sample values.
            fun createSampleActivity(
                id: String = "test_id",
                createdAt: LocalDateTime = LocalDateTime.of(2022, 9, 13, 10, 20),
                name: String = "Evening Monday Walk",
                distance: String = "13.2",
                distanceUnitsRes: Int = R.string.units_metric_km,
                duration: String = "01:14:30",
                calories: String = "1435",
            ) = Activity(
                id = id,
                createdAt = createdAt,
                name = name,
                distance = distance,
                distanceUnitsRes = distanceUnitsRes,
                duration = duration,
                calories = calories,
                gpsInfo = GpsInfo.NoGps,
                workoutActivityType = null,
                isTreadmillEnabled = false,
            )
        }

        /**
         * Says how an activity's location is shown: not at all, as one point, or as a route with
         * the bounds that frame it.
         */
        @Stable
        sealed interface GpsInfo {
            object NoGps : GpsInfo

            @Immutable
            data class SingleLocation(
                val latLng: LatLng
            ) : GpsInfo

            @Immutable
            data class Route(
                val polylines: List<LatLng>,
                val cameraBounds: LatLngBounds,
            ) : GpsInfo

        }
    }

    /**
     * The dateFormatted label is also the typedId key, so two summaries with the same label share
     * an id.
     */
    @Immutable
    data class MonthSummary(
        val dateFormatted: String,
        val activitiesAmount: Int,
        val distance: String,
        @StringRes val distanceUnitsRes: Int,
    ) : HistoryActivityListItem("month_summary", dateFormatted) {
        companion object {
            fun createSampleMonthSummary(
                dateFormatted: String = "September 2021",
                activitiesAmount: Int = 2,
                distance: String = "14.5",
                distanceUnitsRes: Int = R.string.units_metric_km,
            ) = MonthSummary(
                dateFormatted = dateFormatted,
                activitiesAmount = activitiesAmount,
                distance = distance,
                distanceUnitsRes = distanceUnitsRes,
            )
        }
    }

}
