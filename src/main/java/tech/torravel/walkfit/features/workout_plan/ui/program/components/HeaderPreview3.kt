/*
 * Renders the collapsed state at fraction 1 in a full-width box of app-bar height. With no image
 * URL, the image offset reaches its full negative shift and the back button takes the onBackground
 * tint.
 */
package tech.torravel.walkfit.features.workout_plan.ui.program.components

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.components_compose.theme.Dimens

@Composable
internal fun HeaderPreview3() {
    Header(
        imageUrl = null,
        offsetFraction = 1f,
        topInset = Dimens.AppBar.height,
        imageHeight = 194.dp,
        modifier = Modifier
            .fillMaxWidth()
            .height(Dimens.AppBar.height),
    )
}
