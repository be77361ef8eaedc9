/*
 * Fills a box with either a spinner or an "empty chart" message, chosen by isLoading and switched
 * through AnimatedContent. A dashed, rounded border is drawn behind the box from the theme's
 * border color. Stroke width, dash length and corner radius are converted to pixels once and
 * remembered. The function throws if the theme does not provide WalkExtraColors.
 */
package tech.torravel.walkfit.features.statistics.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_core.extention.dpToPx
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.R as CoreUiR

@Composable
internal fun EmptyPlaceHolder(
    modifier: Modifier,
    isLoading: Boolean = false,
) {
    val colors = LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    // Stroke width and dash length are truncated to whole pixels, then turned back into floats for
    // Stroke.
    val strokeWidth = remember { 1.dp.value.dpToPx().toInt().toFloat() }
    val dashLength = remember { 2.dp.value.dpToPx().toInt().toFloat() }
    val cornerRadius = remember { Dimens.Shapes.cornerSmall.value.dpToPx() }
    val borderColor = colors.border
    // Dashed rounded border drawn behind the content
    val drawer: DrawScope.() -> Unit = remember(borderColor) {
        {
            // With no size or offset given, the rectangle spans the full drawing bounds.
            drawRoundRect(
                color = borderColor,
                cornerRadius = CornerRadius(cornerRadius),
                style = Stroke(
                    width = strokeWidth,
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLength, dashLength)),
                ),
            )
        }
    }
    // drawBehind comes before padding, so the border follows the outer bounds while the content is
    // inset by 16dp.
    Box(
        modifier = modifier
            .drawBehind(drawer)
            .padding(16.dp)
    ) {
        AnimatedContent(
            targetState = isLoading,
            label = "loading",
            content = {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // Matching both Boolean cases makes the when exhaustive.
                    when (it) {
                        false -> Text(
                            modifier = Modifier.align(Alignment.Center),
                            text = stringResource(id = CoreUiR.string.stat_detail_chart_empty),
                            style = MaterialTheme.typography.body2,
                            textAlign = TextAlign.Center,
                        )

                        true -> CircularProgressIndicator(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .size(32.dp),
                            strokeWidth = 2.dp
                        )
                    }
                }
            },
        )
    }
}
