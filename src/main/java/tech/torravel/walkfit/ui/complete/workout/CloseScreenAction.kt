/*
 * Turns closing the workout-complete screen into a plain callback that starts the view model's
 * close on the given scope and, when the flag is set, also reports a continue click.
 */
package tech.torravel.walkfit.ui.complete.workout

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder

private class CloseScreenAction(
    private val viewModel: WorkoutCompleteViewModel,
    private val navController: ImmutableHolder<NavController>,
    private val coroutineScope: CoroutineScope,
    // When set, the view model is also notified after the screen starts closing
    private val isContinueClick: Boolean,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch { viewModel.closeScreen(navController) }
        // launch returns at once, so onContinueClick runs without waiting for closeScreen to
        // finish.
        if (isContinueClick) {
            viewModel.onContinueClick()
        }
    }
}
