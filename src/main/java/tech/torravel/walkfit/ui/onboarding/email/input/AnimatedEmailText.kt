/*
 * Shows the email input's current error message as text inside an animated visibility block. It
 * styles the text with app-specific extra typography and colors instead of the plain MaterialTheme
 * values. It reads the message from the state, then looks up both theme extras, failing fast if
 * either is missing.
 */
package tech.torravel.walkfit.ui.onboarding.email.input

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.EmailInputState
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

internal class AnimatedEmailText(
    private val inputState: EmailInputState
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // A null errorMessage becomes an empty string, so Text always receives a non-null value.
        val text = inputState.errorMessage.orEmpty()

        // The extra theme values must be provided by the app's theme wrapper
        MaterialTheme.typography
        // The safe cast means an extras object of any other type also throws, not only a missing
        // one.
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of " + WalkExtraTypography::class.simpleName +
                    " provided. Check your ExtendedMaterialTheme declaration"
            )
        MaterialTheme.colors
        val colors = LocalExtraColors.current as? WalkExtraColors
            ?: throw IllegalStateException(
                "No instance of " + WalkExtraColors::class.simpleName +
                    " provided. Check your ExtendedMaterialTheme declaration"
            )

        // Error color and subtitleMedium come from the Walk-specific extras, not from
        // MaterialTheme.
        Text(
            text = text,
            color = colors.error,
            style = typography.subtitleMedium
        )
    }

}
