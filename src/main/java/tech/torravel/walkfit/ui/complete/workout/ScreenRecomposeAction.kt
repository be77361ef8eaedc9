/*
 * Composable callback that renders the given fragment's ScreenContent each time it is invoked.
 */
package tech.torravel.walkfit.ui.complete.workout

import androidx.compose.runtime.Composable

private class ScreenRecomposeAction(
    private val fragment: WorkoutCompleteFragment,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() = fragment.ScreenContent()
}
