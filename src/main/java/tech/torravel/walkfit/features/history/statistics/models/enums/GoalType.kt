/*
 * Maps each goal metric to a lowercase string key through the EnumWithKey contract.
 */
package tech.torravel.walkfit.features.history.statistics.models.enums

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class GoalType(override val key: String) : EnumWithKey {
    Steps("steps"),
    Calories("calories"),
    Distance("distance"),
    Time("time"),
}
