/*
 * Two exercise kinds, each with a string key.
 */
package tech.torravel.walkfit.common.models.workout.enums

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class ExerciseType(override val key: String) : EnumWithKey {
    WALKING("walking"),
    FITNESS("fitness")
}
