/*
 * Builds an AnimateToTarget, taking a null start from the first item's goalProgress and a null end
 * from the last's, so an empty list then throws.
 */
package tech.torravel.walkfit.features.statistics.components.graph

internal fun animateToTarget(
    startValue: Float?,
    endValue: Float?,
    targetItems: List<AnimateToTarget.TargetAnimGraphItem>,
): AnimateToTarget {
    val start = startValue ?: targetItems.first().goalProgress
    val end = endValue ?: targetItems.last().goalProgress
    return AnimateToTarget(
        targets = targetItems,
        start = start,
        end = end,
    )
}
