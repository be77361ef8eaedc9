package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Restart lambda of a recompose scope: re-invokes [WhiteThemeBox] (mode 0)
 * or [GreyThemeBox] (any other mode) with the captured arguments.
 */
class BoxContentLambda(
    val modifier: Modifier?,
    val contentAlignment: Alignment?,
    val content: @Composable BoxScope.() -> Unit,
    val contentMode: Int,
) {

    @Composable
    operator fun invoke() {
        when (this.contentMode) {
            0 -> WhiteThemeBox(
                this.modifier ?: Modifier,
                this.contentAlignment ?: Alignment.TopStart,
                this.content,
            )

            else -> GreyThemeBox(
                this.modifier ?: Modifier,
                this.contentAlignment ?: Alignment.TopStart,
                this.content,
            )
        }
    }
}
