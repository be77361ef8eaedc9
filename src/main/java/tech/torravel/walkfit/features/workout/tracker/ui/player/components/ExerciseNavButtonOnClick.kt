/*
 * Wraps an optional click callback so a missing one makes clicks do nothing.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

internal class ExerciseNavButtonOnClick(
    private val onClick: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        onClick?.invoke()
    }
}
