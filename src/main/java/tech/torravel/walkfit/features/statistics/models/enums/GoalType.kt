/*
 * Goal kinds, each bound through EnumWithKey to a fixed lowercase string key.
 */
package tech.torravel.walkfit.features.statistics.models.enums

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class GoalType(
    override val key: String
) : EnumWithKey {
    Steps("steps"),
    Calories("calories"),
    Distance("distance"),
    Time("time"),
}
