/*
 * Lists the tracker controls whose clicks are tracked, each bound to a fixed string key through
 * EnumWithKey.
 */
package tech.torravel.walkfit.features.workout.tracker.models

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class WorkoutAnalyticsClickAction(
    override val key: String
) : EnumWithKey {
    PAUSE("pause"),
    NEXT("next"),
    PREV("prev"),
    EXIT("exit"),
    SETTINGS("settings")
}
