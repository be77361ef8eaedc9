/*
 * Non-null click action that calls onClick if present and otherwise does nothing.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

internal class CastClickAction(
    private val onClick: (() -> Unit)?
): () -> Unit {
    override fun invoke() {
        onClick?.invoke()
    }
}
