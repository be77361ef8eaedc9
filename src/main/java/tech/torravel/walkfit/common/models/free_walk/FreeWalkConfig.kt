/*
 * Free walk settings. Because goal is typed Any?, its meaning depends on strategyType.
 */
package tech.torravel.walkfit.common.models.free_walk

data class FreeWalkConfig(
    val activityId: String?,
    val strategyType: FreeWalkStrategyType?,
    val goal: Any?,
)
