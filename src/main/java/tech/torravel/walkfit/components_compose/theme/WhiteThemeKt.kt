/*
 * Wraps content in WalkTheme with the white background resource. WalkTheme also uses that resource
 * for surface, so here background and surface match. The two functions below forward to this one.
 */
package tech.torravel.walkfit.components_compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import tech.torravel.walkfit.components_compose.R
import tech.torravel.walkfit.components_compose.theme.base.WalkTheme

@Composable
fun WhiteTheme(
    content: @Composable () -> Unit
) {
    WalkTheme(
        background = colorResource(id = R.color.compose_white_background),
        content = content
    )
}

/** The white theme under the names previews use. */
@Composable
fun WalkMaterialTheme(content: @Composable () -> Unit) = WhiteTheme(content)

@Composable
fun WalkFitPreviewTheme(content: @Composable () -> Unit) = WhiteTheme(content)
