/*
 * Draws one graph page's overlay, crossfading between a daily-goal popup and an achieved-days
 * summary. The progress of the show animator in dailyGoalInfo drives both sides: at 0 only the
 * summary shows, and at 1 only the popup. The summary reads its data from a state that a keyed
 * effect fills from item.yAxisValues.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import kotlinx.coroutines.flow.filterNotNull
import tech.torravel.fitapps_compose_core.extensions.clickable
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.features.history.statistics.models.GoalAchieveInfo
import tech.torravel.walkfit.features.history.statistics.models.StatisticsDailyGoalInfo
import tech.torravel.walkfit.features.history.statistics.models.StatisticsPerPeriodItem
import tech.torravel.walkfit.features.history.statistics.models.enums.PeriodRange

@Suppress("MagicNumber", "FunctionNaming", "LongParameterList")
private class DailyGoalBoxContent(
    private val periodRange: PeriodRange,
    private val units: Units,
    private val popupState: MutableState<Boolean>,
    private val item: StatisticsPerPeriodItem,
    private val dailyGoalInfo: MutableState<StatisticsDailyGoalInfo>,
    private val onClick: () -> Unit,
) {

    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // This is read during composition, so each animation frame recomposes both branches. For
        // example, at 0.3 the popup is present and the summary is drawn at 0.7 opacity.
        val alpha = dailyGoalInfo.value.showAnimator.animator.progress.value

        // The popup is left out of composition entirely while the progress is exactly 0.
        if (alpha > 0f) {
            // The dismiss callback is built once inside remember, so it keeps the dailyGoalInfo
            // state it captured on first composition.
            DailyGoalInfoPopup(
                periodRange = periodRange,
                availableMaxWidthInPx = scope.maxWidth.value,
                units = units,
                visible = popupState,
                onDismissRequest = remember { dismissDailyGoalInfo(dailyGoalInfo) },
            )
        }

        // This stays null until the first non-null yAxisValues arrives, and nothing is drawn for
        // the summary before then.
        val goalAchieveInfo = remember { mutableStateOf<GoalAchieveInfo?>(null) }
        // Keying on item cancels and restarts the collection when the page's item changes. Null
        // emissions are filtered out, so the last non-null value stays shown.
        LaunchedEffect(key1 = item) {
            snapshotFlow { item.yAxisValues }
                .filterNotNull()
                .collect { yAxisValues ->
                    goalAchieveInfo.value = yAxisValues
                }
        }

        // The summary is dropped once the popup is fully shown.
        if (alpha < 1f) {
            goalAchieveInfo.value?.let { achieveInfo ->
                goalAchievementInfo(
                    numbOfGoalsAchieved = achieveInfo.achievedDays,
                    allNumbOfGoals = achieveInfo.totalDays,
                    isDataExist = achieveInfo.isDataExist,
                    periodRange = periodRange,
                    modifier = with(scope) { Modifier.align(Alignment.Center) }
                        .alpha(1f - alpha)
                        .clickable(enabled = true, onClick = onClick),
                )
            }
        }
    }
}
