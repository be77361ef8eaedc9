/*
 * Previews TodayWorkoutItem for the same Default-state, 12-minute workout but with no
 * progressIncrease. The card takes the branch showing the check image and time instead of the name
 * and progress row, and both callbacks are empty.
 */
package tech.torravel.walkfit.features.home.ui.home.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlin.time.Duration.Companion.minutes
import tech.torravel.walkfit.R
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem

@Preview
@Composable
private fun TodayWorkoutItemOldPreview() {
    val modifier = Modifier.padding(16.dp)
    // The progressIncrease check treats null as 0, which selects the check-image layout.
    val item = HomeScreenItem.TodayWorkout.Data(
        name = "Interval Walking",
        imageRes = R.drawable.img_walking_1,
        duration = 12.minutes,
        state = HomeScreenItem.TodayWorkout.Data.State.Default,
        progressIncrease = null,
    )
    TodayWorkoutItem(
        modifier = modifier,
        item = item,
        onStartClick = {},
        onCompletedWorkoutClick = {},
    )
}
