package tech.torravel.walkfit.features.statistics.components.graph

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.features.statistics.models.StatisticsDailyGoalInfo
import tech.torravel.walkfit.features.statistics.models.enums.PeriodRange

/**
 * Holds every argument of StatisticsDailyGoalInfoPopup so that the popup can be invoked again
 * later with the same values.
 */
class DailyGoalInfoPopupContent(
    val periodRange: PeriodRange,
    val maxHeight: Float,
    val units: Units,
    val selectedInfoState: State<StatisticsDailyGoalInfo>,
    val onHide: () -> Unit,
    val modifier: Modifier,
    val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The flags passed in are not used. The captured changed value, with its lowest bit set,
        // goes through updateChangedFlags.
        StatisticsDailyGoalInfoPopup(
            periodRange = periodRange,
            maxHeight = maxHeight,
            units = units,
            selectedInfoState = selectedInfoState,
            onHide = onHide,
            modifier = modifier,
            composer = composer,
            changed = updateChangedFlags(changed or 1)
        )
    }
}
