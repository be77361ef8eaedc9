/*
 * Keeps a single composable lambda that draws WorkoutAppBar with sound enabled, with fixed pager
 * input and an empty sound handler.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.components_compose.theme.Dimens

internal object WorkoutAppBarLambdas {
    val workoutAppBarLambda = @Composable {
        // The pager state is remembered across recompositions and starts on page 1 of 3, which is
        // the middle page because indices run from 0 to 2.
        WorkoutAppBar(
            pagerState = rememberPagerState(
                initialPage = 1,
                pageCount = { 3 },
            ),
            soundEnabled = true,
            onSoundClick = {},
            modifier = Modifier
                .fillMaxWidth()
                .height(Dimens.AppBar.height),
        )
    }
}
