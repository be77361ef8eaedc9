/*
 * Wraps a fixed set of statistics-screen arguments as a callable that takes a Composer and an Int,
 * so the screen can be drawn later from a single object. Every value is captured once at
 * construction and never changes afterwards, and invoke only forwards them to
 * StatisticsScreenContent.
 */
package tech.torravel.walkfit.features.history.statistics.ui.statistic

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.features.history.statistics.models.StatisticsPerPeriodItem
import tech.torravel.walkfit.features.history.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.history.statistics.models.enums.PeriodRange
import tech.torravel.walkfit.features.history.statistics.providers.HistoryItemsUiProvider

/**
 * The constructor parameters mirror StatisticsScreenContent's parameters one for one and in the
 * same order, so adding or reordering a parameter there needs the same change here; modifier and
 * nestedScrollConnection are nullable.
 */
internal class StatisticsScreenContent2(
    private val isLoading: Boolean,
    private val periodRange: PeriodRange,
    private val onPeriodChange: (PeriodRange) -> Unit,
    private val goalType: GoalType,
    private val onGoalTypeChange: (GoalType) -> Unit,
    private val onDismiss: () -> Unit,
    private val onRetry: () -> Unit,
    private val onPeriodClick: (id: Int) -> Unit,
    private val onItemClick: (id: Int) -> Unit,
    private val onCalendarClick: () -> Unit,
    private val items: PersistentList<StatisticsPerPeriodItem>,
    private val units: Units,
    private val extraItems: PersistentList<Any>,
    private val uiProvider: HistoryItemsUiProvider?,
    private val scrollState: ScrollState,
    private val isEnabled: Boolean,
    private val onBackClick: () -> Unit,
    private val modifier: Modifier?,
    private val nestedScrollConnection: NestedScrollConnection?
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(p1: Composer, p2: Int) {
        // Arguments are passed by position, so their order must match the callee's signature
        // exactly; p1 and p2 are not passed on.
        StatisticsScreenContent(
            isLoading, periodRange, onPeriodChange, goalType, onGoalTypeChange, onDismiss, onRetry,
            onPeriodClick, onItemClick, onCalendarClick, items, units, extraItems, uiProvider,
            scrollState, isEnabled, onBackClick, modifier, nestedScrollConnection
        )
    }
}
