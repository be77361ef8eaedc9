package tech.torravel.walkfit.features.statistics.components.graph

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.features.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.statistics.models.enums.PeriodRange

// Runs StatisticsGraphPager again with the same arguments when its recompose scope restarts
internal class StatisticsGraphPagerLambda constructor(
    val selectedGoalType: GoalType,
    val selectedPeriod: PeriodRange,
    val units: Units,
    val items: PersistentList<*>,
    val onSelectedGoalTypeChange: (GoalType) -> Unit,
    val onShowTooltipClick: () -> Unit,
    val onGoalAchievedClick: () -> Unit,
    val onPagerNavigationClick: (GoalType) -> Unit,
    val onPagerSwipe: (GoalType) -> Unit,
    val onSelectedPeriodChange: (PeriodRange) -> Unit,
    val modifier: Modifier,
    val pagerState: PagerState,
    val nestedScrollConnection: NestedScrollConnection,
    val changed: Int,
    val changed1: Int,
    val defaults: Int
) : Function2<Composer, Int, Unit> {

  /**
   * The changed0 argument is not used; the flags recorded at construction are replayed instead.
   */
  public override fun invoke(composer: Composer, changed0: Int) {
    // Bit 0 is forced on the first flags word so the restarted call runs its body and is not
    // skipped as unchanged. The second flags word and defaults pass through as recorded.
    StatisticsGraphPager(
      selectedGoalType,
      selectedPeriod,
      units,
      items,
      onSelectedGoalTypeChange,
      onShowTooltipClick,
      onGoalAchievedClick,
      onPagerNavigationClick,
      onPagerSwipe,
      onSelectedPeriodChange,
      modifier,
      pagerState,
      nestedScrollConnection,
      composer,
      updateChangedFlags(changed or 1),
      updateChangedFlags(changed1),
      defaults
    )
  }
}
