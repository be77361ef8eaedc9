package tech.torravel.walkfit.features.home.ui.home.components.daily_goal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import R.DispatchFunction2
import tech.torravel.walkfit.features.history.ui.list.ListItemCallback
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem
import tech.torravel.walkfit.features.home.ui.home.HomeItemProjector

/**
 * Preview fed by the sample pager. Each callback is wrapped in remember so recomposition passes
 * the same instance every time.
 */
internal val dailyGoalProgressPagerItemPreview2 = @Composable {
    DailyGoalProgressPagerItem(
        pager = HomeScreenItem.DailyGoalProgressPager.sample(),
        onClickStreak = remember { DispatchFunction2(21) },
        onClickGoal = remember<(Long) -> Unit> { HomeItemProjector(14) },
        onClickWeightAdd = remember<() -> Unit> { ListItemCallback(20) },
        onClickCaloriesBurnedExplanation = remember { ListItemCallback(21) },
    )
}
