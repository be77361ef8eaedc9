/*
 * Holds every argument of a WorkoutVideoPlayer call as a constructor property, so invoke can
 * repeat the call without the original caller. The class computes and checks nothing. Nullable
 * values pass through as null when absent: the subtitle, the three durations, the previous and
 * next handlers, and the aspect ratio.
 */
package tech.torravel.walkfit.features.workout.ui.player.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlin.time.Duration
import kotlinx.collections.immutable.PersistentList
import tech.torravel.exoplayer_compose.ExoPlayerState
import tech.torravel.walkfit.chromecast.model.ChromeCastState

/**
 * Restart lambda for WorkoutVideoPlayer.
 */
internal class VideoPlayerLambda(
    private val exoPlayerState: ExoPlayerState,
    private val exerciseName: String,
    private val subtitle: String?,
    private val duration: Duration?,
    private val isSoundEnabled: Boolean,
    private val isMusicEnabled: Boolean,
    private val onSoundClick: () -> Unit,
    private val onMusicClick: () -> Unit,
    private val isPaused: Boolean,
    private val elapsedTime: Duration?,
    private val remainingTime: Duration?,
    private val onPauseClick: () -> Unit,
    private val onVideoClick: () -> Unit,
    private val landscapeClick: () -> Unit,
    private val portraitClick: () -> Unit,
    private val onSkipPreviewClick: () -> Unit,
    private val onPreviousClick: (() -> Unit)?,
    private val onNextClick: (() -> Unit)?,
    private val castVideoClick: () -> Unit,
    private val progress: Float,
    private val currentSection: Int,
    private val sectionWeights: PersistentList<Float>,
    private val chromeCastState: ChromeCastState,
    private val modifier: Modifier,
    private val aspectRatio: Float?,
) {

    /**
     * Replays the captured arguments unchanged.
     */
    @Composable
    operator fun invoke() {
        // The arguments are passed by position, so this order must exactly match
        // WorkoutVideoPlayer's parameter list. Many neighbours share a type, such as the Boolean
        // flags, the click lambdas and the nullable durations. If two of them were swapped, the
        // code would still compile but would send a state or a click to the wrong control.
        WorkoutVideoPlayer(
            exoPlayerState,
            exerciseName,
            subtitle,
            duration,
            isSoundEnabled,
            isMusicEnabled,
            onSoundClick,
            onMusicClick,
            isPaused,
            elapsedTime,
            remainingTime,
            onPauseClick,
            onVideoClick,
            landscapeClick,
            portraitClick,
            onSkipPreviewClick,
            onPreviousClick,
            onNextClick,
            castVideoClick,
            progress,
            currentSection,
            sectionWeights,
            chromeCastState,
            modifier,
            aspectRatio,
        )
    }
}
