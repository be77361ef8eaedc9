/*
 * Stores every argument of DailyGoalStepsItem so the steps card can be drawn by invoking this
 * object from a composable context; invoke forwards the stored values unchanged.
 */
package tech.torravel.walkfit.features.home.ui.home.components.daily_goal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.common.models.health.HealthSource
import tech.torravel.walkfit.features.home.ui.home.model.DailyGoalBadgeState

// Restarts the daily goal steps composable when its recompose scope is invalidated.
class DailyGoalStepsLambda(
    private val currentSteps: Int,
    private val targetSteps: Int,
    private val badgeState: DailyGoalBadgeState,
    private val onBadgeClick: (badgeState: DailyGoalBadgeState) -> Unit,
    private val source: HealthSource,
    private val onSourceClick: () -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
) {
    /**
     * The restart reuses every argument captured at construction.
     */
    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so reordering the constructor properties or the item's
        // parameters can silently swap same-typed values such as currentSteps and targetSteps.
        DailyGoalStepsItem(
            currentSteps,
            targetSteps,
            badgeState,
            onBadgeClick,
            source,
            onSourceClick,
            modifier,
            enabled,
        )
    }
}
