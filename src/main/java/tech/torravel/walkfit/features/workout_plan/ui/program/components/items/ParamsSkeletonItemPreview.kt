/*
 * Renders the loading Skeleton at full width in the IDE preview.
 */
package tech.torravel.walkfit.features.workout_plan.ui.program.components.items

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import tech.torravel.fitapps_compose_foundation.shimmer.ShimmerBounds
import tech.torravel.fitapps_compose_foundation.shimmer.rememberShimmer

@Preview
@Composable
private fun ParamsSkeletonItemPreview() {
    // The shimmer is created here and handed to Skeleton, so the caller owns the animation and
    // chooses its ShimmerBounds.
    val shimmer = rememberShimmer(ShimmerBounds.View)
    Skeleton(
        shimmer = shimmer,
        modifier = Modifier.fillMaxWidth()
    )
}
