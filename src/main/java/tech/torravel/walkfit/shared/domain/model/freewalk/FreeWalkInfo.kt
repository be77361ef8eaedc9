/*
 * Identifies a free walk activity, its goal type, and an optional numeric goal value.
 */
package tech.torravel.walkfit.shared.domain.model.freewalk

import tech.torravel.walkfit.shared.domain.model.enums.freewalk.FreeWalkStrategyType

data class FreeWalkInfo(
    val activityId: String,
    val strategyType: FreeWalkStrategyType,
    val goal: Int?
)
