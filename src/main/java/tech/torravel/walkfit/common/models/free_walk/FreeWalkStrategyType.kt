/*
 * The goal kinds a free walk can use, with NoGoal meaning no target. key gives each kind's
 * lowercase string.
 */
package tech.torravel.walkfit.common.models.free_walk

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class FreeWalkStrategyType(override val key: String) : EnumWithKey {
    NoGoal("no_goal"),
    Distance("distance"),
    Calories("calories"),
    Steps("steps"),
    Time("time"),
}
