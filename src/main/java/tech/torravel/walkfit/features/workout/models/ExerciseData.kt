/*
 * Immutable exercise row for the workout UI. It also derives a display number that is in minutes
 * when the duration reaches one minute and in seconds otherwise.
 */
package tech.torravel.walkfit.features.workout.models

import androidx.compose.runtime.Immutable
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.DurationUnit
import tech.torravel.walkfit.common.models.workout.enums.Pace

@Immutable
data class ExerciseData(
    val id: Long,
    val name: String,
    val duration: Duration,
    val previewUrl: String?,
    val pace: Pace?,
) {
    /**
     * Exactly one minute counts, so 60 s shows as 1 minute; 90 s also shows 1, because toLong
     * drops the leftover 30 s.
     */
    val isLongerThanMinute = duration >= 1.minutes

    // Whole minutes for exercises of at least a minute, whole seconds otherwise
    val displayDuration = if (isLongerThanMinute) duration.toLong(DurationUnit.MINUTES)
    else duration.toLong(DurationUnit.SECONDS)
}
