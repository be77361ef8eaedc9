/*
 * Lists the activity types a plan can have, each carrying the string key that EnumWithKey
 * requires.
 */
package tech.torravel.walkfit.models.workout

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class PlanActivityType(override val key: String) : EnumWithKey {
    Walking("walking"),
    WalkingTreadmill("walking_treadmill"),
    Hiking("hiking"),
    Fitness("fitness"),
    Additional("additional")
}
