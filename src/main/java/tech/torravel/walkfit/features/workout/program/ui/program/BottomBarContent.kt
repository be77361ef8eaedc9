/*
 * Draws the body of the program sheet: a shadow whose opacity is the given alpha, the scrolling
 * program list, and, only when state.withInteractions is true, an action button pinned to the
 * bottom over the list. The list and the button box both fill the whole area, so the button
 * overlays the last rows. Clicks on the button go through OnActionButtonClick to onEvent.
 */
package tech.torravel.walkfit.features.workout.program.ui.program

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import tech.torravel.fitapps_compose_core.utils.rememberDebounceAction
import tech.torravel.fitapps_compose_foundation.shimmer.Shimmer
import tech.torravel.walkfit.components_compose.BottomShadow
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.WalkGradients
import tech.torravel.walkfit.features.workout.program.ui.program.models.WorkoutProgramEvent
import tech.torravel.walkfit.features.workout.program.ui.program.models.WorkoutProgramState
import com.walkfit.weightloss.steptracker.pedometer.R

internal class BottomBarContent(
    private val alpha: Float,
    private val state: WorkoutProgramState,
    private val shimmer: Shimmer,
    private val onEvent: (WorkoutProgramEvent) -> Unit,
) {

    @Composable
    operator fun invoke() {
        // zIndex 2 places the shadow over the list and button that follow it in the same parent;
        // at alpha 0 it is invisible.
        BottomShadow(
            modifier = Modifier
                .alpha(alpha)
                .zIndex(2f),
        )
        val modifier = Modifier.fillMaxSize()
        // Bottom content padding equals the button container height only when the button is shown,
        // so the last row can scroll clear of it. Without the button the padding is 0.
        LazyColumn(
            modifier = modifier,
            contentPadding = PaddingValues(
                top = 24.dp,
                bottom = if (state.withInteractions) Dimens.Button.containerHeight else 0.dp,
            ),
            content = LazyColumnContent(
                state = state,
                shimmer = shimmer,
                onEvent = onEvent,
            ),
        )
        if (state.withInteractions) {
            val modifier = Modifier.fillMaxSize()
            Box(modifier = modifier, contentAlignment = Alignment.BottomCenter) {
                // remember keyed on onEvent keeps one OnActionButtonClick instance until the
                // callback changes, and that instance is what gets debounced.
                WalkButton(
                    text = if (state.isButtonFreemium) {
                        stringResource(id = R.string.freemium_action_unlock_premium)
                    } else {
                        stringResource(id = R.string.personal_plan_start_workout)
                    },
                    onClick = rememberDebounceAction(remember(onEvent) { OnActionButtonClick(onEvent) }),
                    modifier = Modifier
                        .background(brush = WalkGradients.bottomBarBackground())
                        .padding(horizontal = 16.dp, vertical = 32.dp)
                        .fillMaxWidth(),
                )
            }
        }
    }
}
