package app.composables

import androidx.compose.runtime.Composable
import tech.torravel.walkfit.components_compose.theme.GreyTheme
import tech.torravel.walkfit.components_compose.theme.HighContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.WhiteTheme

class ThemeContentLambda(
    @JvmField val content: @Composable () -> Unit,
    @JvmField val kind: Int,
) {
    /**
     * Kind 0 uses high content alpha, 1 the grey theme, and any other value the white theme.
     */
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> HighContentAlphaProvider(content)
            1 -> GreyTheme(content)
            else -> WhiteTheme(content)
        }
    }
}
