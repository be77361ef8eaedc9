package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Restart lambda that recomposes the grey (type 0) or the white themed surface.
 */
class ThemedSurfaceLambda(
    val modifier: Modifier,
    val contentBottom: (@Composable () -> Unit)?,
    val contentMaxWidth: Float,
    val content: @Composable () -> Unit,
    val changed: Int,
    val default: Int,
    val type: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Both surfaces share one signature, so only type decides, and any value other than 0 gives
     * the white one. Bit 0 on changed forces the rerun, and default is passed through.
     */
    override fun invoke(composer: Composer, startRestartGroup: Int) {
        when (type) {
            0 -> GreyThemeSurface(
                modifier,
                contentBottom,
                contentMaxWidth,
                content,
                composer,
                updateChangedFlags(changed or 1),
                default,
            )
            else -> WhiteThemeSurface(
                modifier,
                contentBottom,
                contentMaxWidth,
                content,
                composer,
                updateChangedFlags(changed or 1),
                default,
            )
        }
    }
}
