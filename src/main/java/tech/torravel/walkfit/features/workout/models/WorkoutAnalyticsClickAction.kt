/*
 * Controls whose taps are reported as analytics actions, each carrying the string key that
 * EnumWithKey exposes.
 */
package tech.torravel.walkfit.features.workout.models

import tech.torravel.fitapps_core.enums.EnumWithKey

internal enum class WorkoutAnalyticsClickAction(
    override val key: String,
) : EnumWithKey {
    PAUSE("pause"),
    NEXT("next"),
    PREV("prev"),
    EXIT("exit"),
    SETTINGS("settings"),
    MUSIC("music"),
    PROGRESS("progress"),
}
