/*
 * Update callback for the player view: if a player is attached it calls h with 0.8, and then it
 * tells the shared player state whether to play when ready.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import com.google.android.exoplayer2.ui.StyledPlayerView

import tech.torravel.walkfit.components_compose.video.VideoPlayerState

internal class WorkoutVideoPlayerViewUpdate(
    private val playerState: VideoPlayerState,
    private val playWhenReady: Boolean,
) : (StyledPlayerView) -> Unit {

    override fun invoke(view: StyledPlayerView) {
        view.player?.h(0.8f)
        playerState.play(playWhenReady)
    }
}
