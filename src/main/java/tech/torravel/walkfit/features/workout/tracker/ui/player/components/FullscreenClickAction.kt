/*
 * Click action that calls one of two callbacks depending on the isFullscreen flag fixed at
 * construction, so it must be rebuilt whenever the flag changes.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

internal class FullscreenClickAction(
    private val onFullscreen: () -> Unit,
    private val onExitFullscreen: () -> Unit,
    private val isFullscreen: Boolean
): () -> Unit {
    override fun invoke() {
        if (isFullscreen) {
            onExitFullscreen()
        } else {
            onFullscreen()
        }
    }
}
