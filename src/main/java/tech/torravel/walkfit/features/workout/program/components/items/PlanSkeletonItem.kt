/*
 * Draws a loading placeholder for a workout plan list while real items are absent.
 * PlanSkeletonItem stacks four fixed-height rows built by Item, and every shimmer box in every row
 * gets the same Shimmer instance from the caller. Each row pairs an inactive LevelIndicator with a
 * card holding a 60dp square box and three bar-shaped boxes. The indicator orientation is chosen
 * by row position: Top, Center, Center, Bottom.
 */
package tech.torravel.walkfit.features.workout.program.components.items

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_foundation.shimmer.Shimmer
import tech.torravel.fitapps_compose_foundation.shimmer.rememberShimmer
import tech.torravel.walkfit.components_compose.ShimmerBox
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.core_compose.extensions.withShape
import tech.torravel.walkfit.features.workout.program.components.IndicatorOrientation
import tech.torravel.walkfit.features.workout.program.components.IndicatorState
import tech.torravel.walkfit.features.workout.program.components.LevelIndicator

/**
 * The caller owns the Shimmer and must remember it. Each of the four rows is 102dp tall, so the
 * column needs 408dp unless the modifier constrains it.
 */
@Composable
fun PlanSkeletonItem(shimmer: Shimmer, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {

        // Only the first row uses Top orientation. The two middle rows use Center.
        Item(
            shimmer = shimmer,
            orientation = IndicatorOrientation.Top,
            modifier = Modifier
                .height(102.dp)
                .fillMaxWidth()
        )

        Item(
            shimmer = shimmer,
            orientation = IndicatorOrientation.Center,
            modifier = Modifier
                .height(102.dp)
                .fillMaxWidth()
        )

        Item(
            shimmer = shimmer,
            orientation = IndicatorOrientation.Center,
            modifier = Modifier
                .height(102.dp)
                .fillMaxWidth()
        )

        // Only the last row uses Bottom orientation, closing the indicator sequence.
        Item(
            shimmer = shimmer,
            orientation = IndicatorOrientation.Bottom,
            modifier = Modifier
                .height(102.dp)
                .fillMaxWidth()
        )
    }
}

/**
 * The row's height comes from the modifier the caller passes. fillMaxHeight then stretches the
 * indicator to that height, for example 102dp from PlanSkeletonItem.
 */
@Composable
private fun Item(shimmer: Shimmer, orientation: IndicatorOrientation, modifier: Modifier = Modifier) {
    Row(modifier = modifier) {

        LevelIndicator(
            state = IndicatorState.Inactive,
            orientation = orientation,
            modifier = Modifier.fillMaxHeight(),
        )

        // The start padding sits before weight, so the 10dp gap from the indicator is carved out
        // of the weighted width. The vertical padding sits before withShape, so in a 102dp row the
        // shaped card is 90dp tall, with 12dp between stacked cards.
        Surface(
            modifier = Modifier
                .padding(start = 10.dp)
                .weight(1f)
                .padding(vertical = 6.dp)
                .withShape(MaterialTheme.shapes.large),
        ) {
            // Inside the 16dp inset, the text column is 16+12+8+5+16 = 57dp tall, just under the
            // 60dp square.
            Row(modifier = Modifier.padding(16.dp)) {
                ShimmerBox(
                    shimmer = shimmer,
                    modifier = Modifier.size(60.dp),
                )

                Column(modifier = Modifier.padding(start = 18.dp)) {

                    ShimmerBox(
                        shimmer = shimmer,
                        modifier = Modifier
                            .width(76.dp)
                            .height(16.dp)
                    )

                    ShimmerBox(
                        shimmer = shimmer,
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .width(136.dp)
                            .height(8.dp)
                    )

                    ShimmerBox(
                        shimmer = shimmer,
                        modifier = Modifier
                            .padding(top = 5.dp)
                            .width(97.dp)
                            .height(16.dp)
                    )
                }

            }
        }

    }
}

/**
 * No height is passed here, so this single Center row wraps its content. It uses its own
 * remembered shimmer.
 */
@Composable
private fun CenterPreview() {
    ThemedSurface {
        Item(
            shimmer = rememberShimmer(),
            orientation = IndicatorOrientation.Center,
        )
    }
}
