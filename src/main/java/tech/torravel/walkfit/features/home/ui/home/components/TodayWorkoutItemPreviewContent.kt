/*
 * Renders a Compose preview of TodayWorkoutItem with the same data as TodayWorkoutItemNewPreview:
 * Default state, 12 minutes and progressIncrease 12. The time, name and progress row appear, and
 * the click goes to an empty onStartClick.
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
private fun TodayWorkoutItemPreview() {
    val modifier = Modifier.padding(16.dp)
    val item = HomeScreenItem.TodayWorkout.Data(
        name = "Interval Walking",
        imageRes = R.drawable.img_walking_1,
        duration = 12.minutes,
        state = HomeScreenItem.TodayWorkout.Data.State.Default,
        progressIncrease = 12,
    )
    // The 16 dp padding goes on the outer column, so it surrounds both the header row and the
    // card.
    TodayWorkoutItem(
        modifier = modifier,
        item = item,
        onStartClick = {},
        onCompletedWorkoutClick = {},
    )
}
