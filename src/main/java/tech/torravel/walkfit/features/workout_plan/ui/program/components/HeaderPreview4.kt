/*
 * Renders the expanded state at fraction 0, full width and 194 dp tall like imageHeight. The image
 * is unshifted, there is no URL, and the back button keeps its start tint.
 */
package tech.torravel.walkfit.features.workout_plan.ui.program.components

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.components_compose.theme.Dimens

@Composable
internal fun HeaderPreview4() {
    Header(
        imageUrl = null,
        offsetFraction = 0f,
        topInset = Dimens.AppBar.height,
        imageHeight = 194.dp,
        modifier = Modifier
            .fillMaxWidth()
            .height(194.dp),
    )
}
