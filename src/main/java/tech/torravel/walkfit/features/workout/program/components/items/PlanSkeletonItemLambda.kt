/*
 * Holds one shared composable lambda that draws PlanSkeletonItem with a ShimmerBounds.View shimmer
 * brush. It passes no modifier, so the item's own default modifier applies.
 */
package tech.torravel.walkfit.features.workout.program.components.items

import androidx.compose.runtime.Composable
import tech.torravel.fitapps_compose_foundation.shimmer.ShimmerBounds
import tech.torravel.fitapps_compose_foundation.shimmer.getShimmerBrush

internal object PlanSkeletonItemLambda {
    val instance = @Composable {
        PlanSkeletonItem(
            shimmerBrush = ShimmerBounds.View.getShimmerBrush()
        )
    }
}
