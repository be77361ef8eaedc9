/*
 * Previews GoalAchievementInfo inside a pill-shaped tinted surface under GreyTheme, with sample
 * numbers that make the comparison indicator visible.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.GreyTheme
import tech.torravel.walkfit.features.history.statistics.models.GoalAchieveInfo
import tech.torravel.walkfit.features.history.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.history.statistics.models.enums.PeriodRange

/**
 * Preview-only and private, so it only runs in the IDE preview.
 */
@Preview
@Composable
private fun GoalAchievementInfoPreview() {
    GreyTheme {
        // The 42dp height minus 10dp padding on each side leaves a 22dp content area, and
        // RoundedCornerShape(100) rounds the corners fully into a pill.
        Surface(
            modifier = Modifier
                .height(42.dp)
                .padding(10.dp),
            shape = RoundedCornerShape(100),
            color = Color(0xFFA5D5BA),
            contentColor = Color(0xFF154E38)
        ) {
            // PeriodRange.Week and non-null performData make the indicator visible, comparing 1000
            // current steps against 500 previous.
            GoalAchievementInfo(
                achievedDays = 2,
                totalDays = 3,
                performData = GoalAchieveInfo.PerformData(
                    goalType = GoalType.Steps,
                    current = 1000,
                    previous = 500,
                    units = R.string.history_goal_units_steps
                ),
                periodRange = PeriodRange.Week,
            )
        }
    }
}
