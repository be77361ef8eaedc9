/*
 * Lays out the workout program screen as a collapsing toolbar over a scrolling body, both built
 * from the same WorkoutProgramState. The header gets the toolbar's scroll value plus the same min
 * and max heights the layout uses, so its own animation follows the exact collapse range. User
 * actions from the body leave only through callback as WorkoutProgramEvent values. Background
 * drawing is passed to drawWorkoutProgramBackground inside drawWithContent.
 */
package tech.torravel.walkfit.features.workout.program.ui.program

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import tech.torravel.fitapps_compose_core.extensions.getStatusBarHeight
import tech.torravel.fitapps_compose_foundation.shimmer.ShimmerBounds
import tech.torravel.fitapps_compose_foundation.shimmer.rememberShimmer
import tech.torravel.fitapps_compose_material2.ui.CollapsingToolbarLayout
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.features.workout.program.ui.program.models.WorkoutProgramEvent
import tech.torravel.walkfit.features.workout.program.ui.program.models.WorkoutProgramState

@Composable
internal fun WorkoutProgramScreenContent(
    state: WorkoutProgramState,
    callback: (WorkoutProgramEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(modifier = modifier) {
        BoxWithConstraints {
            val systemBarsPadding = getStatusBarHeight()
            // The collapsed toolbar also covers the status bar area
            val minHeight = Dimens.AppBar.height + systemBarsPadding
            // The right side reads the maxHeight from BoxWithConstraints before this local of the
            // same name hides it. For a 600 dp box the expanded toolbar is about 410 dp.
            val maxHeight = maxHeight * 0.68333334f
            // The shimmer is created once at this level and passed to the body, so every skeleton
            // item in the body uses the same instance.
            val shimmer = rememberShimmer(ShimmerBounds.View)
            // The same minHeight and maxHeight values are given to the layout and to the header,
            // so both work within one collapse range.
            CollapsingToolbarLayout(
                minHeight = minHeight,
                maxHeight = maxHeight,
                toolbar = { scrollValue ->
                    WorkoutProgramHeader(
                        state = state,
                        scrollValue = scrollValue,
                        minHeight = minHeight,
                        maxHeight = maxHeight,
                    )
                },
                modifier = Modifier
                    .navigationBarsPadding()
                    .fillMaxSize()
                    .drawWithContent { drawWorkoutProgramBackground(state = state) },
                toolbarAlpha = 1f,
                content = {
                    WorkoutProgramBody(
                        state = state,
                        shimmer = shimmer,
                        callback = callback,
                    )
                }
            )
        }
    }
}
