/*
 * Workout settings reported to analytics, each keyed by a string through EnumWithKey.
 */
package tech.torravel.walkfit.features.workout.models

import tech.torravel.fitapps_core.enums.EnumWithKey

internal enum class WorkoutAnalyticsSetting(
    override val key: String,
) : EnumWithKey {
    AUDIO_GUIDANCE("audio_guidance"),
    GPS_TRACKING("gps_tracking"),
}
