/*
 * Holds one exercise for the tracker UI and derives a single display number, in minutes or seconds
 * depending on length.
 */
package tech.torravel.walkfit.features.workout.tracker.models

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_core.data.units.time.Time
import tech.torravel.walkfit.common.models.workout.enums.Pace

@Immutable
internal data class ExerciseData(
    val id: Long,
    val name: String,
    val duration: Time,
    val previewUrl: String?,
    val pace: Pace?,
) {
    /**
     * Exactly 60 seconds already counts as long and is shown through toMinutes(), while 45 seconds
     * shows 45.
     */
    val isLongDuration = duration.toSeconds() >= 60
    val displayDuration = if (isLongDuration) {
        duration.toMinutes()
    } else {
        duration.toSeconds()
    }
}
