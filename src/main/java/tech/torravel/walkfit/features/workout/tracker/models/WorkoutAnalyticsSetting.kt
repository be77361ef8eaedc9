/*
 * Names the tracker settings reported to analytics, audio guidance and three GPS options, each
 * with a fixed string key from EnumWithKey.
 */
package tech.torravel.walkfit.features.workout.tracker.models

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class WorkoutAnalyticsSetting(
    override val key: String
) : EnumWithKey {
    AUDIO_GUIDANCE("audio_guidance"),
    GPS_TRACKING("gps_tracking"),
    GPS_ACCURACY("gps_accuracy"),
    GPS_FREQUENCY("gps_frequency")
}
