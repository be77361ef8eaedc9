/*
 * Kinds of workout block, each carrying a string key.
 */
package tech.torravel.walkfit.common.models.workout.enums

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class BlockType(override val key: String) : EnumWithKey {

    /**
     * Only UNKNOWN has an empty key.
     */
    UNKNOWN(""),
    WARM_UP("warmup"),
    TRAINING("training"),
    COOL_DOWN("cool_down"),
    WALKING("walking"),
    EXERCISE("exercise")
}
