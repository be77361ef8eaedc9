/*
 * Draws a trend arrow and a signed difference label that compare a goal number against a value.
 * The arrow and the text color come from the same three-way comparison, so they always agree. The
 * color change is animated, the arrow crossfades, and the difference itself is animated before it
 * is formatted. The label appears only when value and goal differ, and the function throws if the
 * theme lacks WalkExtraTypography.
 */
package tech.torravel.walkfit.features.statistics.components

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.statistics.R
import tech.torravel.walkfit.features.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.statistics.utils.formatGoalValue
import tech.torravel.walkfit.components_compose.R as CoreUiR

@Composable
internal fun DiffIndicator(
    value: Float,
    goal: Float,
    goalType: GoalType,
    units: Units,
    modifier: Modifier = Modifier,
    isPercent: Boolean = false,
) = Row(
    modifier = modifier,
    verticalAlignment = Alignment.CenterVertically,
) {
    // Thresholds: a goal above the value (a rise) is up, a goal above half the value is neutral,
    // and half the value or less is down. With value 100, 150 is up, 60 is neutral and 50 is down.
    val iconRes = when {
        value < goal -> R.drawable.ic_arrow_up
        value * 0.5f < goal -> R.drawable.ic_arrow_neutral
        else -> R.drawable.ic_arrow_down
    }
    // Uses the same bands as iconRes: green when the goal exceeds the value, orange in the neutral
    // band and red otherwise.
    val color by animateColorAsState(
        targetValue = colorResource(
            if (value < goal) {
                CoreUiR.color.color_green
            } else {
                if (value * 0.5f < goal) {
                    CoreUiR.color.color_orange
                } else {
                    CoreUiR.color.color_red
                }
            }
        ),
        label = "Text color animation"
    )
    // Keyed on the drawable id, so the fade runs only when the band changes; the arrow is tinted
    // with LocalContentColor, not the animated color.
    Crossfade(
        targetState = iconRes,
        label = "Icon cross fade animation",
        content = {
            Icon(
                modifier = Modifier.size(16.dp),
                painter = painterResource(id = it),
                tint = LocalContentColor.current,
                contentDescription = null
            )
        }
    )
    // Percent mode divides by value. With value 200 and goal 250 this gives 25; absolute mode
    // gives 50. A goal below the value gives a negative result.
    val diff by animateFloatAsState(
        targetValue = if (isPercent || goalType == GoalType.Time) {
            ((goal - value) / value) * 100
        } else {
            (goal - value)
        },
        label = "Difference message animation"
    )
    // Tests the raw inputs, not the animated diff, so the label disappears at once when they are
    // equal.
    if (value != goal) {
        // Keyed on diff, so the string is rebuilt on every animation frame.
        val diffMessage = remember(diff, goalType, units) {
            // This local value is the formatted string and shadows the Float parameter inside this
            // block.
            val value = when {
                isPercent || goalType == GoalType.Time -> {
                    "${diff.toInt()}%"
                }

                else -> {
                    formatGoalValue(diff, goalType, units)
                }
            }
            // Only positive results get a plus sign; negative ones keep the minus from formatting,
            // and 0 gets no sign.
            if (diff > 0) "+$value" else value
        }
        val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text = diffMessage,
            modifier = Modifier.padding(start = 5.dp),
            color = color,
            style = extraTypography.captionLarge,
        )
    }
}
