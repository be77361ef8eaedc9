/*
 * Draws a button whose surface fills from left to right with an animated progress bar while it is
 * enabled, with centered text on top. The caller's enabled-state colors are reused for the
 * disabled slots as well, so the surface looks the same in both states. When enabled, the progress
 * value is clamped, then animated, then drawn on a Canvas as a full inactive track with a filled
 * part over it. The text style comes from a composition-local typography that must be a
 * WalkExtraTypography.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.style.TextAlign
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core.utils.Ranges
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@Composable
fun LinearProgressButton(
    progress: Float,
    enabled: Boolean,
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    colors: ButtonColors = WalkButtonColors.primaryButtonColors(),
) {
    val containerColor = colors.backgroundColor(true)
    val contentColor = colors.contentColor(true)

    WalkContentButton(
        onClick,
        modifier,
        MaterialTheme.shapes.small,
        ButtonDefaults.buttonColors(
            backgroundColor = containerColor.value,
            contentColor = contentColor.value,
            disabledBackgroundColor = containerColor.value,
            disabledContentColor = contentColor.value
        ),
        !enabled,
        PaddingValues(0.dp),
    ) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.fillMaxSize(fraction = 1f)
        ) {
            // The progress track is drawn only when the button is enabled. Otherwise only the
            // container color sits behind the text.
            if (enabled) {
                // Clamping keeps the filled width between zero and the full width. For example,
                // 1.3 becomes 1 (full) and -0.2 becomes 0 (empty).
                val coercedProgress = remember(progress) {
                    progress.coerceIn(0f, 1f)
                }

                // The bar animates between successive clamped values instead of jumping straight
                // to each new one.
                val animatedProgress = animateFloatAsState(coercedProgress)

                // The scheme's disabled background color is used as the color of the unfilled
                // track.
                val progressBackgroundColor = colors.backgroundColor(false)

                // Full track in the inactive color, the passed part in the container color
                val progressDrawer: DrawScope.() -> Unit = remember(
                    progressBackgroundColor,
                    animatedProgress,
                    containerColor
                ) {
                    {
                        drawRect(color = progressBackgroundColor.value)
                        // This rect is drawn from the left edge with width times progress. For
                        // example, a width of 300px at progress 0.4 gives 120px filled.
                        drawRect(
                            color = containerColor.value,
                            size = Size(size.width * animatedProgress.value, size.height)
                        )
                    }
                }
                Canvas(
                    modifier = Modifier.fillMaxSize(fraction = 1f),
                    onDraw = progressDrawer
                )
            }
            // The text always uses the enabled content color, whatever the state.
            val textColor = colors.contentColor(true).value
            // This throws if the provided typography is not a WalkExtraTypography, so the button
            // must be placed inside a theme that supplies one.
            val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth(fraction = 1f),
                style = extraTypography.buttonLarge,
                color = textColor,
                textAlign = TextAlign.Center
            )
        }
    }
}
