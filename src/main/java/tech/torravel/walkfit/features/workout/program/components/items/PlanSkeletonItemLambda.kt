/*
 * Holds one shared composable lambda that draws PlanSkeletonItem with a ShimmerBounds.View
 * shimmer. It passes no modifier, so the item's own default modifier applies.
 */
package tech.torravel.walkfit.features.workout.program.components.items

import androidx.compose.runtime.Composable
import tech.torravel.fitapps_compose_foundation.shimmer.ShimmerBounds
import tech.torravel.fitapps_compose_foundation.shimmer.rememberShimmer

internal object PlanSkeletonItemLambda {
    val instance = @Composable {
        PlanSkeletonItem(
            shimmer = rememberShimmer(ShimmerBounds.View)
        )
    }
}
