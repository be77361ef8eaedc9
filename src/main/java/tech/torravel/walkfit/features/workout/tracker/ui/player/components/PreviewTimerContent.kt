/*
 * Keeps the arguments of one PreviewTimer call, including the video and the nullable count and
 * start time, so that exactly that call can run again with whatever Composer is supplied.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.components_compose.video.VideoFile

// Restarts PreviewTimer with the captured arguments on recomposition.
internal class PreviewTimerContent(
    private val timeMs: Long,
    private val video: VideoFile,
    private val count: Int?,
    private val startTime: Long?,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        PreviewTimer(timeMs, video, count, startTime, modifier)
    }
}
