/*
 * Content for an animated visibility block: it observes the player state's current media item and
 * shows PreviewTimer for it. The position, index and duration given at construction go to the
 * timer unchanged, apart from a null position.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.d
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier

import tech.torravel.walkfit.components_compose.video.VideoPlayerState

internal class WorkoutVideoPlayerTimerVisibility(
    private val playerState: VideoPlayerState,
    private val currentPosition: Long?,
    private val index: Int?,
    private val duration: Long?,
) : @Composable AnimatedVisibilityScope.() -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // collectAsState recomposes this content whenever the player's current media item changes,
        // so the timer always shows the file now playing.
        val currentItem = playerState.currentMediaItem().collectAsState()
        val modifier = Modifier.d(1f)

        PreviewTimer(
            currentPosition = currentPosition ?: -1L,
            videoFile = currentItem.value,
            index = index,
            totalDuration = duration,
            modifier = modifier,
        )
    }
}
