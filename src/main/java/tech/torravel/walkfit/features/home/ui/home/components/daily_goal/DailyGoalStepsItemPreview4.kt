/*
 * Previews DailyGoalStepsItem on a blue 32dp-padded box with steps above target and no badge.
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

internal val dailyGoalStepsItemPreview4 = @Composable {
    Box(modifier = Modifier
        .background(Color.Blue, RectangleShape)
        .padding(32.dp)) {
        // 1,600 of 1,000 steps is 160% of target. badgeState is null here, while onBadgeClick is
        // still supplied as a remembered no-op.
        DailyGoalStepsItem(
            currentSteps = 1_600,
            targetSteps = 1_000,
            badgeState = null,
            onBadgeClick = remember<(DailyGoalBadgeState) -> Unit> { {} },
            source = HealthSource.HEALTH_SERVICE,
            onSourceClick = remember<() -> Unit> { {} },
        )
    }
}
