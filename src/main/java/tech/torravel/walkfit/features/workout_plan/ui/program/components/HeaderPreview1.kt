/*
 * Renders the header fully collapsed at fraction 1 in a box only app-bar high, with no image URL,
 * so the end layout and end tint show without any image load.
 */
package tech.torravel.walkfit.features.workout_plan.ui.program.components

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.components_compose.theme.Dimens

@Composable
internal fun HeaderPreview1() {
    Header(
        imageUrl = null,
        offsetFraction = 1f,
        topInset = Dimens.AppBar.height,
        imageHeight = 194.dp,
        modifier = Modifier.height(Dimens.AppBar.height),
    )
}
