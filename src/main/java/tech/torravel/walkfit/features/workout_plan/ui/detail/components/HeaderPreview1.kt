/*
 * Preview of Header fully collapsed (offset 1f) with no cover URL, the info button shown and the
 * parallax sized from a 194.dp expanded image shrinking to the app bar height.
 */
package tech.torravel.walkfit.features.workout_plan.ui.detail.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.components_compose.theme.Dimens

private val HeaderPreview1 = @Composable {
    Header(
        coverUrl = null,
        isOutdoor = true,
        offset = 1f,
        onInfoClick = {},
        imageHeight = Dimens.AppBar.height,
        initialImageHeight = 194.dp,
        modifier = Modifier.fillMaxWidth(),
    )
}
