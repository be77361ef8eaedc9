/*
 * Shows an empty-state card with an icon above a centered message, framed by a dashed rounded
 * border. Colors and the text style come from the extended theme locals. The composable casts
 * these locals to its own types and fails fast if they are missing. The border sizes are converted
 * to pixels once and captured by the draw lambda.
 */
package tech.torravel.walkfit.features.history.statistics.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.walkfit.weightloss.steptracker.pedometer.R

import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core.extention.dpToPx
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@Composable
fun EmptyPlaceHolder(modifier: Modifier = Modifier) {
    // The app palette is provided next to the Material theme and must be present.
    MaterialTheme.colors
    // Throws IllegalStateException when the provided extra colors are not WalkExtraColors, for
    // example outside a theme that supplies them.
    val extraColors = LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    val dashedStroke = extraColors.uiBackgroundAccent
    // The Int round-trip truncates to whole pixels, so 1dp at density 2.625 (2.625px) is stored as
    // 2f. Because remember has no keys, these values are kept for the life of the composition even
    // if density changes.
    val stroke = remember { 1.dpToPx().toInt().toFloat() }
    // Same truncation here: 2dp at density 2.625 is 5.25px, stored as 5f.
    val dash = remember { 2.dpToPx().toInt().toFloat() }
    val cornerRadius = remember { Dimens.Shapes.cornerRadius.dpToPx() }
    Column(
        modifier = modifier
            .drawBehind {
                val style = Stroke(
                    width = stroke,
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(dash, dash)),
                )
                drawRoundRect(
                    color = dashedStroke,
                    cornerRadius = CornerRadius(cornerRadius, cornerRadius),
                    style = style
                )
            }
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = painterResource(R.drawable.emoji_hard_smile_32),
            contentDescription = null,
            tint = Color.Unspecified,
        )
        Text(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.insights_empty_message),
            style = run {
                MaterialTheme.typography
                // Follows the same cast-or-throw rule as the colors above, here for the message
                // text style.
                val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                extraTypography.messageStyle
            },
            textAlign = TextAlign.Center,
        )
    }
}

@Preview
@Composable
private fun EmptyPlaceHolderPreview() {
    ThemedSurface {
        // Wrapped in ThemedSurface so the theme locals required above are provided.
        EmptyPlaceHolder()
    }
}
