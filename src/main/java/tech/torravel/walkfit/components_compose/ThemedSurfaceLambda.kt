/*
 * Replays a themed surface call with its recorded modifier, composable shape provider, maximum
 * content width and content; any type other than 0 picks the white surface.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.Modifier

/**
 * Restart lambda that recomposes the grey (type 0) or the white themed surface.
 */
class ThemedSurfaceLambda(
    val modifier: Modifier,
    val contentBottom: @Composable () -> Shape,
    val contentMaxWidth: Float,
    val content: @Composable () -> Unit,
    val type: Int,
) {
    @Composable
    operator fun invoke() {
        // contentMaxWidth is kept as a raw Float and converted to Dp on each call, so 360f becomes
        // 360.dp.
        when (type) {
            0 -> GreyThemeSurface(
                modifier,
                contentBottom,
                contentMaxWidth.dp,
                content,
            )
            else -> WhiteThemeSurface(
                modifier,
                contentBottom,
                contentMaxWidth.dp,
                content,
            )
        }
    }
}
