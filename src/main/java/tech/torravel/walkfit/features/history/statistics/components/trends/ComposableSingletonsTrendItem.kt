/*
 * Defines composable lambdas for the trend item. One is a single-line, auto-sizing title styled
 * from the walk-specific extra typography. The other three are TrendItem samples that pass fixed
 * weekly InsightsItem.Trends data with no-op click and goal-click handlers. The samples differ in
 * goal type, units and their paired step and goal lists. Their data ranges from seven varied
 * entries down to a single zero entry.
 */
package tech.torravel.walkfit.features.history.statistics.components.trends

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.toPersistentList
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeText
import tech.torravel.walkfit.components_compose.theme.AppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.features.history.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.history.statistics.models.enums.PeriodRange
import tech.torravel.walkfit.features.history.statistics.ui.insights.model.InsightsItem

/**
 * Composition fails with an IllegalStateException naming WalkExtraTypography when
 * LocalExtraTypography holds any other type. This happens because the as? cast yields null and
 * falls through to error.
 */
internal val trendItemTitle: @Composable (String) -> Unit = { text ->
    AppContentAlpha {
        val modifier = Modifier
            .padding(top = 2.dp)
            .fillMaxWidth()
        MaterialTheme.typography
        // The theme must provide the walk-specific typography
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: error(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. " +
                    "Check your ExtendedMaterialTheme declaration"
            )
        // With maxLines set to 1, AutoSizeText fits long titles onto one line instead of wrapping
        // them. The text uses the trendText style from the walk typography.
        AutoSizeText(
            text = text,
            modifier = modifier,
            maxLines = 1,
            style = typography.trendText,
        )
    }
}

/**
 * Calorie sample in metric units. Index 1 pairs 10 with a goal of 0, and index 6 pairs 0 with a
 * goal of 120. Together they give both an over-goal entry and an unmet entry.
 */
internal val trendItemCaloriesSample: @Composable () -> Unit = {
    TrendItem(
        modifier = Modifier.padding(8.dp),
        trendItem = run {
            val steps = arrayOf(
                100f, 10f, 300f, 120f, 200f, 100f, 0f,
            ).toPersistentList()
            val goals = arrayOf(
                10f, 0f, 100f, 300f, 200f, 100f, 120f,
            ).toPersistentList()

            InsightsItem.Trends(
                steps,
                goals,
                PeriodRange.Week,
                GoalType.Calories,
                Units.METRIC,
            )
        },
        onClick = {},
        onGoalClick = {},
    )
}

/**
 * Steps sample in metric units with seven entries. For example, index 2 holds 7000 against a 4000
 * goal, while index 1 holds only 100 against 10000.
 */
internal val trendItemStepsSample: @Composable () -> Unit = {
    TrendItem(
        modifier = Modifier.padding(8.dp),
        trendItem = run {
            val steps = arrayOf(
                1000f, 100f, 7000f, 1200f, 8000f, 10000f, 0f,
            ).toPersistentList()
            val goals = arrayOf(
                1000f, 10000f, 4000f, 3000f, 2000f, 10000f, 1200f,
            ).toPersistentList()

            InsightsItem.Trends(
                steps,
                goals,
                PeriodRange.Week,
                GoalType.Steps,
                Units.METRIC,
            )
        },
        onClick = {},
        onGoalClick = {},
    )
}

/**
 * Single-entry sample with 0 steps and a 0 goal, although the range is still PeriodRange.Week. It
 * gives TrendItem a trend with no recorded activity at all.
 */
internal val trendItemEmptySample: @Composable () -> Unit = {
    TrendItem(
        modifier = Modifier.padding(8.dp),
        trendItem = run {
            val steps = arrayOf(
                0f,
            ).toPersistentList()
            val goals = arrayOf(
                0f,
            ).toPersistentList()

            InsightsItem.Trends(
                steps,
                goals,
                PeriodRange.Week,
                GoalType.Steps,
                Units.METRIC,
            )
        },
        onClick = {},
        onGoalClick = {},
    )
}
