/*
 * Keeps the pager in step with the goal type held in screen state: run as a suspend lambda in a
 * coroutine scope, it finds that type's position in goalTypes and jumps straight to it with
 * scrollToPage, so pages must follow the goalTypes order.
 */
package tech.torravel.walkfit.ui.free_walk.config

import androidx.compose.foundation.pager.PagerState
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.CoroutineScope
import tech.torravel.walkfit.models.history.activities.enums.GoalType
import tech.torravel.walkfit.ui.free_walk.config.model.ConfigFreeWalkState

/**
 * Скролит пейджер к странице [GoalType] из состояния, если она не текущая
 */
private class ScrollPagerToGoalType(
    private val goalTypes: PersistentList<GoalType>,
    private val state: ConfigFreeWalkState,
    private val pagerState: PagerState,
) : suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val indexToScroll = goalTypes.indexOf(state.goalType)
        // Skipping the call when the page already matches avoids a redundant scroll.
        if (indexToScroll != pagerState.currentPage) {
            pagerState.scrollToPage(indexToScroll)
        }
    }
}
