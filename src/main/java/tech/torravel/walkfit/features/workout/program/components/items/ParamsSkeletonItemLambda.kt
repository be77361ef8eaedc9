/*
 * Holds one shared composable lambda that draws the ParamsSkeletonItem placeholder at full width.
 */
package tech.torravel.walkfit.features.workout.program.components.items

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import tech.torravel.fitapps_compose_foundation.shimmer.ShimmerBounds
import tech.torravel.fitapps_compose_foundation.shimmer.rememberShimmer

internal object ParamsSkeletonItemLambda {
    val instance = @Composable {
        // The shimmer comes from ShimmerBounds.View each time the lambda runs, not once when
        // the object is created.
        ParamsSkeletonItem(
            shimmer = rememberShimmer(ShimmerBounds.View),
            modifier = Modifier.fillMaxWidth()
        )
    }
}
