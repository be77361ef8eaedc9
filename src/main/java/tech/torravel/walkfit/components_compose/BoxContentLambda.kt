package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Restart lambda of a recompose scope: re-invokes [WhiteThemeBox] (mode 0)
 * or [GreyThemeBox] (any other mode) with the captured arguments.
 */
class BoxContentLambda(
    val modifier: Modifier?,
    val contentAlignment: Alignment?,
    val content: ComposableLambdaImpl,
    val changedFlags: Int,
    val defaultFlags: Int,
    val contentMode: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Only mode 0 gives WhiteThemeBox and every other value gives GreyThemeBox. The changed
     * argument is ignored, and the captured flags get bit 0 set, which forces the restarted call
     * to recompose.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (this.contentMode) {
            0 -> WhiteThemeBox(
                this.modifier,
                this.contentAlignment,
                this.content,
                composer,
                updateChangedFlags(this.changedFlags or 1),
                this.defaultFlags,
            )

            else -> GreyThemeBox(
                this.modifier,
                this.contentAlignment,
                this.content,
                composer,
                updateChangedFlags(this.changedFlags or 1),
                this.defaultFlags,
            )
        }
    }
}
