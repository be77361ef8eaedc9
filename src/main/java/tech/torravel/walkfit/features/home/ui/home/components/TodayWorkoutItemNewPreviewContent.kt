/*
 * Renders a Compose preview of TodayWorkoutItem for a 12-minute workout in the Default state with
 * a positive progressIncrease. The card therefore shows the time, name and progress row and no
 * completed label, and its start click is a no-op.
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
private fun TodayWorkoutItemNewPreview() {
    val modifier = Modifier.padding(16.dp)
    // progressIncrease = 12 selects the progress branch, and 12.minutes is shown as 12 minutes.
    val item = HomeScreenItem.TodayWorkout.Data(
        name = "Interval Walking",
        imageRes = R.drawable.img_walking_1,
        duration = 12.minutes,
        state = HomeScreenItem.TodayWorkout.Data.State.Default,
        progressIncrease = 12,
    )
    TodayWorkoutItem(
        modifier = modifier,
        item = item,
        onStartClick = {},
        onCompletedWorkoutClick = {},
    )
}
