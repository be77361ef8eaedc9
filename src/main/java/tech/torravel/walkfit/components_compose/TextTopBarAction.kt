/*
 * Draws a top-bar text action whose look follows a ButtonState. Enabled and Disabled show the same
 * clickable, circle-clipped text, and its color animates between the brand color and the tertiary
 * text color. Progress swaps the text for a spinner in a square box, and a null state draws
 * nothing. Colors and text style are read from the composition-local extra theme objects, which
 * must be the walk-specific subclasses or the composable throws.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@Composable
fun TextTopBarAction(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    state: ButtonState? = ButtonState.Enabled,
) {
    // The nullable state picks the layout, and Enabled and Disabled share one branch that differs
    // only by the flag derived below.
    when (state) {
        ButtonState.Enabled,
        ButtonState.Disabled -> {
            // This flag sets both the target text color and whether the click handler is active,
            // so a Disabled action still shows its text but ignores taps.
            val isEnabled = state == ButtonState.Enabled

            val textColor by animateColorAsState(
                targetValue = if (isEnabled) {
                    MaterialTheme.colors
                    // If the provided extra colors are not the walk-specific subclass, the safe
                    // cast gives null and the composable throws IllegalStateException.
                    val extraColors = LocalExtraColors.current as? WalkExtraColors
                        ?: throw IllegalStateException(
                            "No instance of " + WalkExtraColors::class.simpleName +
                                " provided. Check your ExtendedMaterialTheme declaration"
                        )
                    extraColors.brandColor500
                } else {
                    MaterialTheme.colors
                    val extraColors = LocalExtraColors.current as? WalkExtraColors
                        ?: throw IllegalStateException(
                            "No instance of " + WalkExtraColors::class.simpleName +
                                " provided. Check your ExtendedMaterialTheme declaration"
                        )
                    extraColors.textColorTertiary
                },
                label = "save button text color"
            )

            // Clip comes before clickable so the press indication stays inside the circle, and
            // padding comes after it so the 16 dp margins on each side can also be tapped.
            Box(
                modifier = modifier
                    .clip(shape = CircleShape)
                    .fillMaxHeight()
                    .clickable(
                        enabled = isEnabled,
                        onClick = onClick,
                    )
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                MaterialTheme.typography
                // As with the colors, typography of any other type makes this throw.
                val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of " + WalkExtraTypography::class.simpleName +
                            " provided. Check your ExtendedMaterialTheme declaration"
                    )

                Text(
                    text = text,
                    color = textColor,
                    style = extraTypography.headline4
                )
            }
        }

        // This branch has no click handler, so taps do nothing while progress shows; the box is
        // square at the full height so the 32 dp spinner stays centred.
        ButtonState.Progress -> {
            Box(
                modifier = modifier
                    .fillMaxHeight()
                    .aspectRatio(1f),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(32.dp),
                    strokeWidth = 3.dp
                )
            }
        }

        // No state: nothing is shown.
        null -> Unit
    }
}
