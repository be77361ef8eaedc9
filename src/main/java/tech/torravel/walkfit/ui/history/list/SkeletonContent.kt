/*
 * Draws a placeholder list of six activity rows built from ShimmerBox blocks, all sharing the
 * single Shimmer passed in. Each row has a square thumbnail block on the left and, beside it, a
 * column of three bars: a short title, a full-width line and a strip of three equal cells. A
 * divider-shaped box comes before every row but the first. The thumbnail shape must come from a
 * WalkExtraShapes instance in the theme; without one, composition fails with an error.
 */
package tech.torravel.walkfit.ui.history.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_foundation.shimmer.Shimmer
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.walkfit.components_compose.ShimmerBox
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes

@Composable
internal fun SkeletonContent(shimmer: Shimmer) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Dividers go only before rows after the first, so six rows give five dividers.
        repeat(6) { index ->
            if (index != 0) {
                // Shaped like a list divider: inset 16dp on each side and as tall as the theme's
                // divider thickness.
                ShimmerBox(
                    Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(1f)
                        .height(Dimens.Divider.thickness),
                    shimmer = shimmer
                )
            }

            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 20.dp),
                verticalAlignment = Alignment.Top
            ) {
                // If the theme provides no WalkExtraShapes, error throws an IllegalStateException
                // during composition instead of using some other shape.
                val extraShapes = LocalExtraShapes.current as? WalkExtraShapes
                    ?: error(
                        "No instance of ${WalkExtraShapes::class.simpleName} provided. " +
                            "Check your ExtendedMaterialTheme declaration"
                    )
                // A square 66dp thumbnail placeholder drawn with the theme's thumbnail shape.
                ShimmerBox(
                    Modifier.size(66.dp), shimmer = shimmer,
                    shape = extraShapes.thumbnailShape
                )
                Column(
                    modifier = Modifier
                        .padding(start = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A title bar 16dp tall that spans about 56% of the column's width.
                    ShimmerBox(
                        Modifier
                            .height(16.dp)
                            .fillMaxWidth(0.5607477f),
                        shimmer = shimmer
                    )
                    // Vertical padding adds 4dp above and below, so this line takes 28dp in all.
                    ShimmerBox(
                        Modifier
                            .padding(vertical = 4.dp)
                            .height(20.dp)
                            .fillMaxWidth(1f),
                        shimmer = shimmer
                    )
                    // The three cells split the width left after the two 16dp spacers equally: at
                    // 200dp wide, each gets (200 − 32) / 3 = 56dp.
                    Row(
                        modifier = Modifier
                            .height(22.dp)
                            .fillMaxWidth(1f),
                        verticalAlignment = Alignment.Top,
                    ) {
                        ShimmerBox(
                            Modifier
                                .weight(1f, true)
                                .fillMaxHeight(1f),
                            shimmer = shimmer
                        )
                        Spacer(Modifier.width(16.dp))
                        ShimmerBox(
                            Modifier
                                .weight(1f, true)
                                .fillMaxHeight(1f),
                            shimmer = shimmer
                        )
                        Spacer(Modifier.width(16.dp))
                        ShimmerBox(
                            Modifier
                                .weight(1f, true)
                                .fillMaxHeight(1f),
                            shimmer = shimmer
                        )
                    }
                }
            }
        }
    }
}
