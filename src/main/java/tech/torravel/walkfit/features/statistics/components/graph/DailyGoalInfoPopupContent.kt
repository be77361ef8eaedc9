/*
 * Holds the arguments for the daily-goal popup and, when invoked inside composition, passes each
 * of them unchanged to StatisticsDailyGoalInfoPopup, so the popup can be handed around as one
 * object.
 */
package tech.torravel.walkfit.features.statistics.components.graph

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.features.statistics.models.StatisticsDailyGoalInfo
import tech.torravel.walkfit.features.statistics.models.enums.PeriodRange

class DailyGoalInfoPopupContent(
    val periodRange: PeriodRange,
    val maxHeight: Float,
    val units: Units,
    val selectedInfoState: State<StatisticsDailyGoalInfo>,
    val onHide: () -> Unit,
    val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        // The State holder is passed rather than its current value, so this call itself never
        // reads the selected info.
        StatisticsDailyGoalInfoPopup(
            periodRange = periodRange,
            maxHeight = maxHeight,
            units = units,
            selectedInfoState = selectedInfoState,
            onHide = onHide,
            modifier = modifier,
        )
    }
}
