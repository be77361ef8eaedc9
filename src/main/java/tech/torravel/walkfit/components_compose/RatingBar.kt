/*
 * Shows a row of count star icons spaced evenly, filled up to the given rating and empty beyond
 * it. Tapping a star reports its 1-based position through onRatingChange. The rating is owned by
 * the caller, so the stars only change when the caller passes the new value back in.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import tech.torravel.fitapps_compose_core.extensions.clickableSingle

@Composable
fun RatingBar(
    onRatingChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    rating: Int,
    count: Int = 5,
) {
    Row(
        verticalAlignment = Alignment.Top,
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        repeat(
            times = count,
            action = {
                val index = it + 1
                val onClick: () -> Unit = remember(onRatingChange, index) {
                    {
                        onRatingChange(index)
                    }
                }
                val mod: Modifier = Modifier
                    .clickableSingle(onClick = onClick)
                val resource = if (index > rating) {
                    R.drawable.ic_shape_star_empty
                } else {
                    R.drawable.ic_shape_star_filled
                }
                Icon(
                    painter = painterResource(id = resource),
                    contentDescription = null,
                    modifier = mod,
                    tint = Color.Unspecified
                )
            }
        )
    }
}
