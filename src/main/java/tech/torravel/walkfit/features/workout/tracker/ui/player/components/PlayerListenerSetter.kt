/*
 * Each call installs a new ProgressListener on the player. Every listener writes into the same
 * float state, so whichever one is installed, the value still reaches the composable that reads
 * it.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.compose.runtime.MutableFloatState

import tech.torravel.walkfit.components_compose.video.VideoPlayerState

internal class PlayerListenerSetter(
    private val playerState: VideoPlayerState,
    private val progress: MutableFloatState,
) : () -> Unit {
    override fun invoke() {
        playerState.setPlayerListener(listener = ProgressListener(progress = progress))
    }
}
