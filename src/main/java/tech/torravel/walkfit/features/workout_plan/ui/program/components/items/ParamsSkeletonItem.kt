/*
 * Draws a loading placeholder with four shimmering bars, one for each row of the parameters
 * column. All bars share the given Shimmer, the 8dp spacing and the 22dp height.
 */
package tech.torravel.walkfit.features.workout_plan.ui.program.components.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_foundation.shimmer.Shimmer
import tech.torravel.walkfit.components_compose.ShimmerBox

@Composable
internal fun Skeleton(
    shimmer: Shimmer,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The first two bars use the same fraction of the available width, and the last two use a
        // larger one.
        ShimmerBox(
            modifier = Modifier
                .fillMaxWidth(0.28611112f)
                .height(22.dp),
            shimmer = shimmer
        )

        ShimmerBox(
            modifier = Modifier
                .fillMaxWidth(0.28611112f)
                .height(22.dp),
            shimmer = shimmer
        )

        ShimmerBox(
            modifier = Modifier
                .fillMaxWidth(0.51111114f)
                .height(22.dp),
            shimmer = shimmer
        )

        ShimmerBox(
            modifier = Modifier
                .fillMaxWidth(0.51111114f)
                .height(22.dp),
            shimmer = shimmer
        )
    }
}
