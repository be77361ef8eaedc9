/*
 * Previews DailyGoalStepsItem on a blue 32dp-padded box for the case where both optional inputs
 * are absent.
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
import tech.torravel.walkfit.features.home.ui.home.model.DailyGoalBadgeState

internal val dailyGoalStepsItemPreview5 = @Composable {
    Box(modifier = Modifier
        .background(Color.Blue, RectangleShape)
        .padding(32.dp)) {
        // 2,000 of 1,000 steps is double the target. Both badgeState and source are null, so this
        // exercises the composable's null paths for both.
        DailyGoalStepsItem(
            currentSteps = 2_000,
            targetSteps = 1_000,
            badgeState = null,
            onBadgeClick = remember<(DailyGoalBadgeState) -> Unit> { {} },
            source = null,
            onSourceClick = remember<() -> Unit> { {} },
        )
    }
}
