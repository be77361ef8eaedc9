/*
 * Renders the PlanSkeleton loading placeholder in the IDE preview.
 */
package tech.torravel.walkfit.features.workout_plan.ui.program.components.items

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import tech.torravel.fitapps_compose_foundation.shimmer.ShimmerBounds
import tech.torravel.fitapps_compose_foundation.shimmer.rememberShimmer

@Preview
@Composable
private fun PlanSkeletonItemPreview() {
    // PlanSkeleton gets its shimmer from the caller instead of creating one, and no modifier is
    // passed here.
    val shimmer = rememberShimmer(ShimmerBounds.View)
    PlanSkeleton(
        shimmer = shimmer
    )
}
