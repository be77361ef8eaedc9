/*
 * Renders DailyGoalProgressPagerItem from a pager built by hand rather than from the sample: one
 * MissingDataSource entry, the Night period, and a SelectedDayInfo dated LocalDate.now(). The
 * shown date therefore follows the day the preview runs.
 */
package tech.torravel.walkfit.features.home.ui.home.components.daily_goal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.collections.immutable.persistentListOf
import R.DispatchFunction2
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.features.history.ui.list.ListItemCallback
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem.DailyGoalProgressPager.DailyGoalItem
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem.DailyGoalProgressPager.SelectedDayInfo
import tech.torravel.walkfit.features.home.ui.home.HomeItemProjector
import tech.torravel.walkfit.models.other.DayPeriod
import java.time.LocalDate
import kotlin.time.Duration.Companion.minutes

/**
 * Each callback is created inside remember, so recomposition keeps the same instance. The explicit
 * type arguments fix the function type each callback must match.
 */
internal val dailyGoalProgressPagerItemPreview3 = @Composable {
    // The figures put the selected day at 134 of 345 steps, about 38.8% of its goal. The fixed
    // date string goes through LocalDate.parse, which throws on malformed text.
    DailyGoalProgressPagerItem(
        pager = HomeScreenItem.DailyGoalProgressPager(
            dailiesWithoutStats = persistentListOf(
                DailyGoalItem.MissingDataSource(LocalDate.parse("2024-10-10"))
            ),
            dayPeriod = DayPeriod.Night,
            selectedDayInfo = SelectedDayInfo(
                date = LocalDate.now(),
                steps = 134,
                goal = 345,
                distance = Meter(1450.0),
                weight = Meter(3235.0),
                duration = 7.minutes,
                calorieBurn = 15.minutes,
                units = Units.METRIC,
            )
        ),
        onClickStreak = remember { DispatchFunction2(22) },
        onClickGoal = remember<(Long) -> Unit> { HomeItemProjector(15) },
        onClickWeightAdd = remember<() -> Unit> { ListItemCallback(22) },
        onClickCaloriesBurnedExplanation = remember { ListItemCallback(23) },
    )
}
