/*
 * Chooses the white or grey wrapper from ThemeType, defaulting to white. Both end in WalkTheme.
 */
package tech.torravel.walkfit.components_compose.theme

import androidx.compose.runtime.Composable

@Composable
fun AppTheme(
    type: ThemeType = ThemeType.White,
    content: @Composable () -> Unit
) {
    when (type) {
        ThemeType.White -> WhiteTheme(content)
        ThemeType.Grey -> GreyTheme(content)
    }
}
