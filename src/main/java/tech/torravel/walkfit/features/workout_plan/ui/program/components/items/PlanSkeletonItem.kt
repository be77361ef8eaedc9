/*
 * Builds the loading placeholder for a program's plan list out of shimmer shapes. PlanSkeleton
 * stacks four LevelIndicatorSkeleton rows, each 102dp tall and full width. The first row uses Top
 * orientation, the two middle rows use Center and the last uses Bottom. Each row pairs an inactive
 * LevelIndicator with a shadowed card of ShimmerBox shapes. The one Shimmer passed in is handed to
 * every box, so all of them are driven by the same instance.
 */
package tech.torravel.walkfit.features.workout_plan.ui.program.components.items

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_foundation.shimmer.Shimmer
import tech.torravel.walkfit.components_compose.ShimmerBox
import tech.torravel.walkfit.core_compose.extensions.applyShadow
import tech.torravel.walkfit.features.workout_plan.ui.program.components.IndicatorOrientation
import tech.torravel.walkfit.features.workout_plan.ui.program.components.IndicatorState
import tech.torravel.walkfit.features.workout_plan.ui.program.components.LevelIndicator

/**
 * One placeholder row. The modifier has no default, and the caller's modifier must bound the
 * height, because the indicator stretches to the row's height with fillMaxHeight.
 */
@Composable
fun LevelIndicatorSkeleton(
    shimmer: Shimmer,
    orientation: IndicatorOrientation,
    modifier: Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        LevelIndicator(
            state = IndicatorState.Inactive,
            orientation = orientation,
            modifier = Modifier.fillMaxHeight(fraction = 1f),
        )
        // Modifier order matters here. The start padding gives a 10dp gap before weight(1f) hands
        // the card all the width left beside the indicator. The vertical padding comes before
        // applyShadow, so the card and its shadow sit 6dp inside the row's top and bottom edges.
        // In a 102dp row that leaves at most 90dp for the card.
        Surface(
            modifier = Modifier
                .padding(start = 10.dp)
                .weight(1f)
                .padding(vertical = 6.dp)
                .applyShadow(
                    shape = MaterialTheme.shapes.large,
                ),
        ) {
            Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // A 60dp square placeholder at the card's leading edge.
                ShimmerBox(
                    modifier = Modifier.size(60.dp),
                    shimmer = shimmer,
                )
                // Three text-like bars of widths 76, 136 and 97dp. Their heights and top gaps add
                // up to 16+12+8+5+16 = 57dp, slightly shorter than the 60dp square beside them.
                Column(
                    modifier = Modifier.padding(start = 18.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    ShimmerBox(
                        modifier = Modifier
                            .width(76.dp)
                            .height(16.dp),
                        shimmer = shimmer,
                    )
                    ShimmerBox(
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .width(136.dp)
                            .height(8.dp),
                        shimmer = shimmer,
                    )
                    ShimmerBox(
                        modifier = Modifier
                            .padding(top = 5.dp)
                            .width(97.dp)
                            .height(16.dp),
                        shimmer = shimmer,
                    )
                }
            }
        }
    }
}

/**
 * Fixed four-row loading state for the plan list. The default Modifier lets callers place it
 * without extra sizing.
 */
@Composable
fun PlanSkeleton(
    shimmer: Shimmer,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Top orientation on the first row only.
        LevelIndicatorSkeleton(
            shimmer = shimmer,
            orientation = IndicatorOrientation.Top,
            modifier = Modifier
                .height(102.dp)
                .fillMaxWidth(fraction = 1f),
        )
        // Both middle rows use Center orientation; only the first and last rows differ.
        LevelIndicatorSkeleton(
            shimmer = shimmer,
            orientation = IndicatorOrientation.Center,
            modifier = Modifier
                .height(102.dp)
                .fillMaxWidth(fraction = 1f),
        )
        LevelIndicatorSkeleton(
            shimmer = shimmer,
            orientation = IndicatorOrientation.Center,
            modifier = Modifier
                .height(102.dp)
                .fillMaxWidth(fraction = 1f),
        )
        // Bottom orientation closes the stack.
        LevelIndicatorSkeleton(
            shimmer = shimmer,
            orientation = IndicatorOrientation.Bottom,
            modifier = Modifier
                .height(102.dp)
                .fillMaxWidth(fraction = 1f),
        )
    }
}
