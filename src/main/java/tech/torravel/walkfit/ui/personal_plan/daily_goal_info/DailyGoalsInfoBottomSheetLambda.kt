/*
 * Holds a composable lambda that renders DailyGoalsInfoScreenContent with fixed sample data. It
 * uses a full-width box 464 dp tall, two lines of which only the second has a bold part, and a
 * dismiss action that does nothing. No view model is involved, so it renders without Hilt.
 */
package tech.torravel.walkfit.ui.personal_plan.daily_goal_info

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf
import tech.torravel.walkfit.R

val DailyGoalsInfoBottomSheetLambda = @Composable {
    DailyGoalsInfoScreenContent(
        modifier = Modifier
            .fillMaxWidth()
            .height(464.dp),

        list = persistentListOf(
            DailyGoalInfoData(
                fullTextRes = R.string.daily_goals_info_first_item,
            ),
            DailyGoalInfoData(
                fullTextRes = R.string.daily_goals_info_second_item,
                boldedTextRes = R.string.daily_goals_info_second_item_bold,
            ),
        ),
        onDismiss = {}
    )
}
