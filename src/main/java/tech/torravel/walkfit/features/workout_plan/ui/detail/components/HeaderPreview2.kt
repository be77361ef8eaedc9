/*
 * Preview of Header fully expanded (offset 0f), with the header's height fixed at 194.dp to match
 * initialImageHeight, so the image and buttons sit in their starting positions.
 */
package tech.torravel.walkfit.features.workout_plan.ui.detail.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.components_compose.theme.Dimens

private val HeaderPreview2 = @Composable {
    Header(
        coverUrl = null,
        isOutdoor = true,
        offset = 0f,
        onInfoClick = {},
        imageHeight = Dimens.AppBar.height,
        initialImageHeight = 194.dp,
        modifier = Modifier
            .fillMaxWidth()
            .height(194.dp)
    )
}
