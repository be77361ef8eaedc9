/*
 * Provides a composable lambda that renders either a fixed 20 dp square spacer or a single caption
 * line, chosen by its Boolean argument. The caption branch reads a string resource. It then
 * resolves the app's extra colors and typography from composition locals and casts them to the
 * walk-specific types. So it must be composed inside a theme that provides those exact types, or
 * composition stops with an error.
 */
package tech.torravel.walkfit.features.nps.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

val emailSupportingText: @Composable (Boolean) -> Unit =  @Composable { isLarge ->
    if (isLarge) {
        Spacer(modifier = Modifier.size(20.dp))
    } else {
        val text = stringResource(id = R.string.auth_forgot_password_text)
        // The base theme is read before the extra values are looked up
        MaterialTheme.colors
        // A missing or differently typed value makes as? yield null, and the elvis then throws
        // IllegalStateException during composition.
        val colors = LocalExtraColors.current as? WalkExtraColors
            ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        MaterialTheme.typography
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        Text(
            modifier = Modifier
                .padding(top = 4.dp)
                .padding(horizontal = 16.dp),
            text = text,
            color = colors.textSecondary,
            style = typography.captionLarge,
        )
    }
}
