/*
 * Draws one secondary metric as a card: a circled icon picked by strategy type, the type's title,
 * and the formatted goal value below it. Shape and typography come from composition locals and
 * must be the Walk-specific variants, or composition stops with an error. The caller's modifier
 * carries the size (StatisticScreen passes a row weight), and the card adds its own shadow and
 * inner layout.
 */
package tech.torravel.walkfit.features.free_walk.ui.tracker.components

import tech.torravel.walkfit.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.common.models.free_walk.FreeWalkStrategyType
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core_compose.extensions.applyShadow
import tech.torravel.walkfit.features.free_walk.utils.formatGoalValue
import tech.torravel.walkfit.features.free_walk.utils.getStrategyTitle

/**
 * Renders a card with NoGoal, goal 200 and imperial units, so it shows the time icon that NoGoal
 * shares.
 */
@Preview
@Composable
private fun GoalInfoPreview() {
    SecondaryGoalInfo(
        goal = 200,
        modifier = Modifier.padding(16.dp),
        type = FreeWalkStrategyType.NoGoal,
        units = Units.IMPERIAL
    )
}

@Composable
fun SecondaryGoalInfo(
    type: FreeWalkStrategyType,
    goal: Int?,
    units: Units,
    modifier: Modifier,
) {
    // If the theme provides another ExtraShapes type or none, the safe cast gives null and error()
    // throws IllegalStateException during composition.
    val extraShapes = LocalExtraShapes.current as? WalkExtraShapes
        ?: error("No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    // The shadow is chained after the caller's modifier, so outer sizing such as a row weight
    // applies first and the shadow uses the semiLarge shape.
    Surface(
        modifier = modifier.applyShadow(extraShapes.semiLarge)
    ) {
        Column(
            modifier = Modifier.padding(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Modifier order matters: the outer 12dp keeps the circle off the card edges, and the
            // 16dp after the background makes the circle 32dp wider and taller than the glyph. A
            // null contentDescription leaves the icon out of accessibility, and the title text
            // names the metric.
            Icon(
                painter = painterResource(
                    when (type) {
                        FreeWalkStrategyType.Distance -> R.drawable.icon_distance_strategy
                        FreeWalkStrategyType.Calories -> R.drawable.icon_burned_strategy
                        FreeWalkStrategyType.Steps -> R.drawable.icon_steps_strategy
                        FreeWalkStrategyType.NoGoal,
                        FreeWalkStrategyType.Time -> R.drawable.icon_time_strategy
                    }
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .background(
                        color = colorResource(R.color.goal_icon_background),
                        shape = CircleShape
                    )
                    .padding(16.dp),
                tint = colorResource(R.color.kit_secondary_element),
            )
            // Only the title sits inside this provider, and the value Text below is outside it.
            MediumContentAlphaProvider {
                // The same lookup and error as above, repeated for the title's bodyMedium style.
                val titleTypography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                Text(
                    text = type.getStrategyTitle(),
                    modifier = Modifier
                        .padding(top = 16.dp),
                    textAlign = TextAlign.Center,
                    style = titleTypography.bodyMedium
                )
            }
            // The value is set in titleSmall, a different style from the title's bodyMedium.
            val valueTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            // A null goal is shown as 0. showMinutes = false gives the time as a clock value.
            Text(
                text = type.formatGoalValue(
                    goal ?: 0,
                    units = units,
                    showMinutes = false,
                ),
                modifier = Modifier.padding(top = 2.dp),
                textAlign = TextAlign.Center,
                style = valueTypography.titleSmall
            )
        }
    }
}
