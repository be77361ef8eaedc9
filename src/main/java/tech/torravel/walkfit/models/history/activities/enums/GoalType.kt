/*
 * Lists the goal kinds a walk can target, each exposing its string key through EnumWithKey.
 */
package tech.torravel.walkfit.models.history.activities.enums

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class GoalType(override val key: String) : EnumWithKey {
    STEPS("steps"),
    CALORIES("calories"),
    DISTANCE("distance"),
    TIME("time"),
}
