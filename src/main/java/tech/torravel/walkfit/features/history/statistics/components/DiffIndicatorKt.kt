/*
 * Renders a trend row that compares a previous value with a current one, using an arrow icon and
 * colored, signed difference text that both animate as the inputs change. One three-band rule
 * picks both the icon and the color: risen, fallen to above half, or fallen to half or less. The
 * difference is shown as a whole percentage for time goals or when showPercent is set, and
 * otherwise as a formatted goal value. The text is left out when the two values are equal.
 */
package tech.torravel.walkfit.features.history.statistics.components

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.walkfit.weightloss.steptracker.pedometer.R

import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.features.history.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.history.statistics.utils.formatGoalValue

@Composable
internal fun DiffIndicator(
    fromValue: Float,
    toValue: Float,
    goalType: GoalType,
    units: Units,
    modifier: Modifier = Modifier,
    showPercent: Boolean = false,
) {
    // A rise gives the up arrow. A drop where toValue stays above half of fromValue gives the
    // plain down arrow: 80 to 45 qualifies because 45 > 40. Anything lower gives the red arrow: 80
    // to 37 does because 37 ≤ 40. Equal positive values land in the middle band.
    val iconId = when {
        fromValue < toValue -> R.drawable.ic_arrow_up_activity_screen_16
        fromValue * 0.5f < toValue -> R.drawable.ic_arrow_down_activity_screen_16
        else -> R.drawable.ic_arrow_down_activity_screen_red_16
    }

    // These conditions must match the ones for iconId so that the arrow and the text color always
    // agree.
    val color by animateColorAsState(
        targetValue = colorResource(
            when {
                fromValue < toValue -> R.color.green_1
                fromValue * 0.5f < toValue -> R.color.text_orange
                else -> R.color.red_1
            }
        ),
        label = "Text color animation"
    )

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Keyed on the drawable id, so the icon fades only when the band changes, not on every
        // value change.
        Crossfade(targetState = iconId, label = "Icon cross fade animation") { resId ->
            Image(
                painter = painterResource(resId),
                contentDescription = null
            )
        }

        val animatedDiffValue by animateFloatAsState(
            targetValue = when {
                // In percent mode the change is relative to fromValue: 30 to 45 gives (15 / 30) *
                // 100 = 50.
                showPercent || goalType == GoalType.Time -> ((toValue - fromValue) / fromValue) * 100f
                else -> (toValue - fromValue)
            },
            label = "Difference message animation"
        )

        // When the values are equal only the icon is drawn.
        if (fromValue != toValue) {
            // The key changes on every animation frame, so the label updates continuously. toInt
            // truncates toward zero, so 49.9 shows as 49%.
            val text = remember(animatedDiffValue, goalType, units) {
                val diffValue = if (showPercent || goalType == GoalType.Time) {
                    "${animatedDiffValue.toInt()}%"
                } else {
                    animatedDiffValue.formatGoalValue(goalType, units)
                }
                // Negative values get no added sign. Zero also gets no plus.
                val sign = if (animatedDiffValue > 0f) "+" else ""
                "$sign$diffValue"
            }
            // Throws unless the surrounding theme supplies WalkExtraTypography.
            val typography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(
                modifier = Modifier.padding(start = 5.dp),
                color = color,
                text = text,
                style = typography.textStyle
            )
        }
    }
}

@Composable
@Preview(showBackground = true, backgroundColor = 0xFF_FFFFFF)
private fun TrendIndicatorOrangeNegativePreview() {
    ThemedSurface {
        // 45 is above 40, half of 80, so this shows the orange band.
        DiffIndicator(fromValue = 80f, toValue = 45f, units = Units.Metric, goalType = GoalType.Distance)
    }
}

@Composable
@Preview(showBackground = true, backgroundColor = 0xFF_FFFFFF)
private fun TrendIndicatorPositivePreview() {
    ThemedSurface {
        // A rise, so this shows the green up arrow.
        DiffIndicator(fromValue = 30f, toValue = 45f, units = Units.Metric, goalType = GoalType.Distance)
    }
}

@Composable
@Preview(showBackground = true, backgroundColor = 0xFF_FFFFFF)
private fun TrendIndicatorRedNegativePreview() {
    ThemedSurface {
        // 37 is at or below 40, so this shows the red band.
        DiffIndicator(fromValue = 80f, toValue = 37f, units = Units.Metric, goalType = GoalType.Distance)
    }
}
