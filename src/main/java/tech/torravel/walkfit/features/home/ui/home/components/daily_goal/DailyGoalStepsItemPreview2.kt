/*
 * Previews DailyGoalStepsItem on a blue 32dp-padded box, showing the empty starting state with a
 * streak badge.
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
import tech.torravel.walkfit.models.awards.AwardType

internal val dailyGoalStepsItemPreview2 = @Composable {
    Box(modifier = Modifier
        .background(Color.Blue, RectangleShape)
        .padding(32.dp)) {
        // Zero of 1,000 steps gives 0% progress. The StreakAward has both boolean flags false,
        // which sets it apart from the DAY_3 case in the next preview where both are true.
        DailyGoalStepsItem(
            currentSteps = 0,
            targetSteps = 1_000,
            badgeState = DailyGoalBadgeState.StreakAward(AwardType.StreakAwardType.DAY_3, false, false),
            onBadgeClick = remember<(DailyGoalBadgeState) -> Unit> { {} },
            source = HealthSource.FITBIT,
            onSourceClick = remember<() -> Unit> { {} },
        )
    }
}
