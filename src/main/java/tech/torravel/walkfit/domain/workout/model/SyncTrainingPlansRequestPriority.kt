/*
 * Three sync priority levels, each exposing a lowercase string key through EnumWithKey.
 */
package tech.torravel.walkfit.domain.workout.model

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class SyncTrainingPlansRequestPriority(override val key: String) : EnumWithKey {
    HIGH("high"),
    MIDDLE("middle"),
    LOW("low")
}
