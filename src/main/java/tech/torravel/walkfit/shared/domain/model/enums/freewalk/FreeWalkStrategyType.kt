/*
 * The kinds of target a free walk can have, each with a string key. NoGoal means the walk has no
 * target.
 */
package tech.torravel.walkfit.shared.domain.model.enums.freewalk

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class FreeWalkStrategyType(override val key: String) : EnumWithKey {
    NoGoal(key = "no_goal"),
    Distance(key = "distance"),
    Calories(key = "calories"),
    Steps(key = "steps"),
    Time(key = "time"),
}
