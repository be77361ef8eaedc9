/*
 * Previews DailyGoalStepsItem inside a blue box padded by 32dp, with no-op callbacks kept stable
 * through remember.
 */
package tech.torravel.walkfit.features.home.ui.home.components.daily_goal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.common.models.health.HealthSource
import tech.torravel.walkfit.features.home.ui.home.model.DailyGoalBadgeState

internal val dailyGoalStepsItemPreview1 = @Composable {
    Box(modifier = Modifier
        .background(Color.Blue, RectangleShape)
        .padding(32.dp)) {
        // 1,500 of 2,000 steps is 75% of target. This case pairs that with the RestDay badge and
        // the pedometer source.
        DailyGoalStepsItem(
            currentSteps = 1_500,
            targetSteps = 2_000,
            badgeState = DailyGoalBadgeState.RestDay,
            onBadgeClick = remember<(DailyGoalBadgeState) -> Unit> { {} },
            source = HealthSource.PEDOMETER,
            onSourceClick = remember<() -> Unit> { {} },
        )
    }
}
