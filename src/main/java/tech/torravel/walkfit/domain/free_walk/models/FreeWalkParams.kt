/*
 * Immutable data class that pairs a FreeWalkStrategyType with an optional Int goal; equality
 * compares both fields.
 */
package tech.torravel.walkfit.domain.free_walk.models

import tech.torravel.walkfit.common.models.free_walk.FreeWalkStrategyType

data class FreeWalkParams(
    val goalType: FreeWalkStrategyType,
    val goalValue: Int?,
)
