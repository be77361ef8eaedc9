/*
 * Draws a loading placeholder of four 22.dp shimmering bars, two short then two longer, all driven
 * by one caller-supplied Shimmer so they animate together; a preview shows it on a themed surface.
 */
package tech.torravel.walkfit.features.workout.program.components.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_foundation.shimmer.Shimmer
import tech.torravel.walkfit.components_compose.ShimmerBox
import tech.torravel.walkfit.components_compose.ThemedSurface

@Composable
fun ParamsSkeletonItem(
    shimmer: Shimmer,
    modifier: Modifier = Modifier
) {
    // The caller's modifier sizes and places the column, while each bar starts from a fresh
    // Modifier, so bar widths are fractions of whatever width the column gets.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // 103 / 360f is about 0.286 of the width, so a 360.dp-wide column gives a 103.dp bar.
        ShimmerBox(
            modifier = Modifier
                .fillMaxWidth(fraction = 103 / 360f)
                .height(22.dp),
            shimmer = shimmer,
        )
        ShimmerBox(
            modifier = Modifier
                .fillMaxWidth(fraction = 103 / 360f)
                .height(22.dp),
            shimmer = shimmer,
        )
        // 184 / 360f is about 0.511, so in a 360.dp column this bar is 184.dp.
        ShimmerBox(
            modifier = Modifier
                .fillMaxWidth(fraction = 184 / 360f)
                .height(22.dp),
            shimmer = shimmer,
        )
        ShimmerBox(
            modifier = Modifier
                .fillMaxWidth(fraction = 184 / 360f)
                .height(22.dp),
            shimmer = shimmer,
        )
    }
}

@Preview
@Composable
fun SkeletonPreview() {
    ThemedSurface {
        // Only the shimmer is required here, and the modifier keeps its default.
        ParamsSkeletonItem(
            shimmer = Shimmer.BRIGHT,
        )
    }
}
