/*
 * Wraps content in WalkTheme with the grey background resource. Surface and every other colour
 * still come unchanged from WalkTheme.
 */
package tech.torravel.walkfit.components_compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import tech.torravel.walkfit.components_compose.R
import tech.torravel.walkfit.components_compose.theme.base.WalkTheme

@Composable
fun GreyTheme(
    content: @Composable () -> Unit
) {
    WalkTheme(
        background = colorResource(id = R.color.compose_grey_background),
        content = content
    )
}
