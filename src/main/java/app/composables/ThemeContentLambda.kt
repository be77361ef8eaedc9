package app.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import tech.torravel.walkfit.components_compose.theme.GreyTheme
import tech.torravel.walkfit.components_compose.theme.HighContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.WhiteTheme

class ThemeContentLambda(
    @JvmField val content: ComposableLambdaImpl,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * changedFlags is ignored. The captured changed is passed with bit 0 forced on. Kind 0 uses
     * high content alpha, 1 the grey theme, and any other value the white theme.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (kind) {
            0 -> HighContentAlphaProvider(content, composer, updateChangedFlags(changed or 1))
            1 -> GreyTheme(content, composer, updateChangedFlags(changed or 1))
            else -> WhiteTheme(content, composer, updateChangedFlags(changed or 1))
        }
    }
}
