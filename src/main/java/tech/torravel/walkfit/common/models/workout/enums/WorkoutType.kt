/*
 * Three workout kinds, time, distance and rest, each with a string key.
 */
package tech.torravel.walkfit.common.models.workout.enums

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class WorkoutType(override val key: String) : EnumWithKey {
    TIME("time"),
    DISTANCE("distance"),
    REST("rest")
}
