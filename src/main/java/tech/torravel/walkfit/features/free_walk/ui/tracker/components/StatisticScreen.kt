/*
 * Lays out the tracker's statistics page top to bottom: a centered goal heading, a completion
 * label that crossfades on isGoalCompleted, the main progress for goalType, and a row with one
 * SecondaryGoalInfo card per secondaryMetrics entry. All values come from a single
 * StatisticsScreen state, and its units are passed to both the progress and the cards. Two
 * weighted spacers share the leftover height equally, so the card row is centered in the space
 * below the progress.
 */
package tech.torravel.walkfit.features.free_walk.ui.tracker.components

import tech.torravel.walkfit.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentMapOf
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.common.models.free_walk.FreeWalkStrategyType
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.LabeledCrossfade
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.free_walk.ui.tracker.model.FreeWalkTrackerState

@Preview
@Composable
private fun StatisticScreenPreview() {
    // The preview sets currentValue 120 above goalValue 45 with isGoalCompleted true, so the
    // completed label is shown.
    StatisticScreen(
        modifier = Modifier.fillMaxSize(),
        data = FreeWalkTrackerState.Data.Screen.StatisticsScreen(
            currentValue = 120,
            goalValue = 45,
            units = Units.IMPERIAL,
            goalType = FreeWalkStrategyType.NoGoal,
            secondaryMetrics = persistentMapOf(
                Pair(FreeWalkStrategyType.Time, 123),
                Pair(FreeWalkStrategyType.Calories, 456),
                Pair(FreeWalkStrategyType.Distance, 10),
            ),
            isGoalCompleted = true,
        )
    )
}

@Composable
fun StatisticScreen(
    data: FreeWalkTrackerState.Data.Screen.StatisticsScreen,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        // Throws during composition if the theme's extra typography is not a WalkExtraTypography.
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        // The padding comes before fillMaxWidth, so the text fills the width left after 16dp on
        // each side.
        Text(
            modifier = Modifier
                .padding(vertical = 10.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.free_walk_goal),
            style = typography.subtitleLarge,
            textAlign = TextAlign.Center,
        )
        // When isGoalCompleted is false, only a spacer keeps the label's place, so the banner fades
        // in or out whenever the flag flips.
        LabeledCrossfade(
            label = "Workout goal achieved animation",
            targetState = data.isGoalCompleted,
            content = statisticScreenLabelContent
        )
        // The raw current and goal numbers are passed unchanged, and TrackerProgress handles any
        // ratio or overflow.
        TrackerProgress(
            progress = data.currentValue,
            goal = data.goalValue,
            type = data.goalType,
            units = data.units,
            modifier = Modifier.padding(horizontal = 34.dp, vertical = 12.dp),
        )
        // With the spacer at the end, each spacer takes half of the height left over.
        Spacer(modifier = Modifier.weight(1f))
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Cards follow the map's iteration order, and each takes weight(1f). For example,
            // three entries on a 360dp-wide screen each get (360 − 32 − 16) / 3 = 104dp. An empty
            // map leaves the row empty.
            data.secondaryMetrics.forEach { (strategy, goal) ->
                SecondaryGoalInfo(
                    modifier = Modifier.weight(1f),
                    type = strategy,
                    goal = goal,
                    units = data.units,
                )
            }
        }
        Spacer(modifier = Modifier.weight(1f))
    }
}
