/*
 * Renders the stored composable content inside WalkTheme and passes the stored color to the theme.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import tech.torravel.walkfit.components_compose.theme.base.WalkTheme

class ThemeContentLambda(
    val color: Color,
    val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        WalkTheme(color, content)
    }
}
