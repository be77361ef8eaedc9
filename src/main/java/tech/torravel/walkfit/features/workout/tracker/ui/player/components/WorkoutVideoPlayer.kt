/*
 * Draws the workout video screen as a full-size video surface with overlay controls stacked on top
 * inside one Box. Everything is driven by parameters. The composable keeps no state of its own and
 * reports taps only through the callback lambdas, so the caller must update the values and
 * recompose. The play button reads videoPlayerState directly to decide whether the last item has
 * reached its end, and then becomes a replay control. chromecastState picks one of three cast
 * icons at the top end, while isCastActive swaps the back button for a connected-cast image.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.media3.ui.PlayerView
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.chromecast.model.ChromeCastState
import tech.torravel.walkfit.common.utils.formatToTimeStamp
import tech.torravel.walkfit.components_compose.modifier.clickableNoRipple
import tech.torravel.walkfit.components_compose.theme.LocalTextStyles
import tech.torravel.walkfit.components_compose.theme.PrimaryAccentGreen
import tech.torravel.walkfit.components_compose.theme.PrimaryAccentRed
import tech.torravel.walkfit.components_compose.video.VideoPlayer
import tech.torravel.walkfit.components_compose.video.VideoPlayerState
import tech.torravel.walkfit.features.workout.tracker.R

/**
 * Positions, timers and progress arrive ready-made, so all formatting here is for display only.
 * exerciseTimeLeft and previewTimeLeft are nullable. A null exerciseTimeLeft hides the exercise
 * countdown, and a null previewTimeLeft shows the workout title instead of the red preview
 * countdown.
 */
@Composable
internal fun WorkoutVideoPlayer(
    videoPlayerState: VideoPlayerState,
    workoutTitle: String,
    exerciseTitle: String,
    positionMillis: Long?,
    isPlaying: Boolean,
    onPlayPauseClick: () -> Unit,
    isCastActive: Boolean,
    exerciseTimeLeft: Long?,
    previewTimeLeft: Long?,
    onBackClick: () -> Unit,
    onNextClick: () -> Unit,
    onPreviousClick: () -> Unit,
    onSoundClick: () -> Unit,
    onVideoClick: () -> Unit,
    onSkipPreviewClick: () -> Unit,
    onLandscapeClick: () -> Unit,
    onCastClick: () -> Unit,
    progress: Float,
    previewPosition: Int,
    exercises: PersistentList<ExerciseProgressData>,
    chromecastState: ChromeCastState = ChromeCastState.NotConnected,
    modifier: Modifier = Modifier,
    initialPreviewPosition: Int? = null,
    playbackSpeed: Float? = null,
) {
    // Children of this Box are drawn in declaration order, so the video comes first and every
    // later control overlays it. Each child's own align modifier places it on the frame, and
    // Center is the fallback for children without one.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // Video player
        VideoPlayer(
            state = videoPlayerState,
            modifier = Modifier.fillMaxSize(),
            playerView = { context ->
                PlayerView(context).apply {
                    // The view is bound to the ExoPlayer held by videoPlayerState, so the player
                    // instance that the state tracks renders into this view.
                    player = videoPlayerState.exoPlayer
                }
            },
        )

        // Cast indicator while casting, otherwise back button
        when (isCastActive) {
            // While casting, a white-tinted connected-cast image replaces the back button, and
            // tapping it calls onCastClick rather than onBackClick. It has no align modifier, so
            // it takes the Box's Center alignment.
            true -> {
                Image(
                    modifier = Modifier.clickableNoRipple { onCastClick() },
                    painter = painterResource(R.drawable.ic_chromecast_connected),
                    contentDescription = "Video control",
                    colorFilter = ColorFilter.tint(Color.White)
                )
            }
            false -> {
                // Modifier order matters here. Padding comes before size, so the 8dp margin sits
                // outside the 40dp button, and the translucent black circle is painted on the 40dp
                // area only.
                IconButton(
                    onClick = onBackClick,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(horizontal = 8.dp, vertical = 8.dp)
                        .size(40.dp)
                        .aspectRatio(1f)
                        .background(
                            color = Color.Black.copy(alpha = 0.38f),
                            shape = CircleShape
                        )
                ) {
                    // The icon paints a second 20dp translucent circle over the button's own
                    // circle, so the two 0.38 alpha layers make the centre darker.
                    Icon(
                        imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
                        contentDescription = "Back",
                        tint = Color.White,
                        modifier = Modifier
                            .size(20.dp)
                            .background(
                                color = Color.Black.copy(alpha = 0.38f),
                                shape = CircleShape
                            )
                    )
                }
            }
        }

        // The cast icon at the top end is picked by chromecastState. Every branch routes taps to
        // onCastClick, so opening cast controls is left to the caller.
        when (chromecastState) {
            ChromeCastState.NotConnected -> {
                // clip comes before background, so the grey fill is a 50dp circle. The padding
                // after clickableNoRipple insets the icon by 8dp while the whole circle stays
                // tappable.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(50.dp)
                        .clip(CircleShape)
                        .background(Color(0xFFC5C5C5))
                        .clickableNoRipple {
                            onCastClick()
                        }
                        .padding(8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_chromecast_idle),
                        contentDescription = "Video control",
                        colorFilter = ColorFilter.tint(Color.Black.copy(alpha = 0.6f))
                    )
                }
            }
            // This uses the same grey circle as the idle case, but the connecting drawable is
            // shown without a colour filter, so it keeps its own colours.
            ChromeCastState.Connecting -> {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(50.dp)
                        .clip(CircleShape)
                        .background(Color(0xFFC5C5C5))
                        .clickableNoRipple {
                            onCastClick()
                        }
                        .padding(8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_chromecast_connecting),
                        contentDescription = "Video control"
                    )
                }
            }
            ChromeCastState.Connected -> {
                // When connected there is no grey circle. The image sits at the top end, is inset 8dp
                // from the end and 20dp from the top, and is tinted PrimaryAccentGreen.
                Image(
                    modifier = Modifier.padding(end = 8.dp, top = 20.dp)
                        .clickableNoRipple { onCastClick() }
                        .align(Alignment.TopEnd),
                    painter = painterResource(R.drawable.ic_chromecast_connected),
                    contentDescription = "Video control",
                    colorFilter = ColorFilter.tint(PrimaryAccentGreen)
                )
            }
        }

        // Skip preview button at the top center
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 20.dp)
                .clip(RoundedCornerShape(40.dp))
                .background(Color.Black.copy(0.4f))
                .padding(horizontal = 12.dp, vertical = 5.dp)
                .clickableNoRipple { onSkipPreviewClick() }
        ) {
            // The pill is built around this label. clip and background come before the 12dp by 5dp
            // inner padding, so the dark rounded shape wraps the text with that margin. Nothing in
            // the shown code hides it, and a tap calls onSkipPreviewClick.
            Text(
                text = "Skip preview",
                style = LocalTextStyles.current.semibold14,
                color = Color.White
            )
        }

        // Center content: Play/Pause or Replay button with exercise name
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Finished means the player is on the last item of videoPlayerState.items and its
            // position is within 100 of the duration. For example, with a duration of 30000,
            // positions from 29900 upward count and 29899 does not. The margin lets a position a
            // little short of the duration still count as the end.
            val isFinished = videoPlayerState.currentIndex == videoPlayerState.items.lastIndex &&
                videoPlayerState.currentPosition >= videoPlayerState.duration - 100

            // When finished, a tap runs onPreviousClick twice back to back instead of
            // onPlayPauseClick. Otherwise the play/pause callback is passed through unchanged.
            IconButton(
                onClick = if (isFinished) {
                    {
                        onPreviousClick()
                        onPreviousClick()
                    }
                } else {
                    onPlayPauseClick
                },
                modifier = Modifier.size(62.dp)
                    .aspectRatio(1f)
                    .background(
                        color = Color.Black.copy(0.38f),
                        shape = CircleShape
                    )
            ) {
                // The icon and its description follow the same priority, and finished beats
                // isPlaying. So the replay icon shows even if isPlaying is still true at the end.
                Icon(
                    imageVector = when {
                        isFinished -> ImageVector.vectorResource(id = R.drawable.ic_replay)
                        isPlaying -> Icons.Default.Pause
                        else -> Icons.Default.PlayArrow
                    },
                    contentDescription = when {
                        isFinished -> "Replay"
                        isPlaying -> "Pause"
                        else -> "Play"
                    },
                    tint = Color.White,
                    modifier = Modifier.size(width = 20.dp, height = 30.dp)
                        .background(
                        color = Color.Black.copy(0.38f),
                        shape = CircleShape
                    )
                )
            }

            // Exercise name under play button
            Text(
                text = exerciseTitle.uppercase(),
                color = Color.White,
                style = LocalTextStyles.current.semibold16,
                textAlign = TextAlign.Center
            )
        }

        // Bottom controls and progress bar
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            // Settings row
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Empty left side keeps the settings at the end
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                }

                // Right side - Settings
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Fullscreen toggle
                    IconButton(onClick = onLandscapeClick) {
                        // This is the only control in the settings row, and tapping it calls
                        // onLandscapeClick. The icon carries its own 30dp translucent circle.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_fullscreen),
                            contentDescription = "Fullscreen",
                            tint = Color.White,
                            modifier = Modifier.size(30.dp)
                                .background(
                                    color = Color.Black.copy(alpha = 0.38f),
                                    shape = CircleShape
                                )
                        )
                    }
                }
            }

            // Exercise progress bar (for current exercise timer)
            if (exercises.isNotEmpty()) {
                // The indicator is composed only when there is at least one exercise, so this call
                // never passes it an empty list. progress and previewPosition are passed through
                // as given.
                ExerciseProgressIndicator(
                    exercises = exercises,
                    currentProgress = progress,
                    previewPosition = previewPosition,
                    modifier = Modifier.fillMaxWidth()
                )
            }

            // Workout title and timers row
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Exercise time left on the left
                exerciseTimeLeft?.let { seconds ->
                    Text(
                        text = seconds.formatToTimeStamp(),
                        color = Color.White,
                        style = LocalTextStyles.current.semibold14
                    )
                }

                // A non-null preview time replaces the workout title with the raw previewTimeLeft
                // number in red, plus a timer icon. The number is printed through string
                // interpolation, not formatToTimeStamp as the exercise time is.
                if (previewTimeLeft != null) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        Text(
                            text = "$previewTimeLeft",
                            color = PrimaryAccentRed,
                            style = LocalTextStyles.current.semibold14
                        )
                        Icon(
                            modifier = Modifier.size(17.dp),
                            imageVector = Icons.Default.Timer,
                            contentDescription = "timer",
                            tint = PrimaryAccentRed
                        )
                    }
                } else {
                    // The workout title is shown, upper-cased and in red, whenever previewTimeLeft
                    // is null.
                    Text(
                        text = workoutTitle.uppercase(),
                        color = PrimaryAccentRed,
                        style = LocalTextStyles.current.semibold14
                    )
                }

                // Timers on right
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        // This is the first of the right-hand values: initialPreviewPosition
                        // printed with toString next to a dimmed play icon.
                        Text(
                            text = initialPreviewPosition?.toString().orEmpty(),
                            color = Color.White,
                            style = LocalTextStyles.current.semibold14
                        )
                        Icon(
                            modifier = Modifier.size(13.dp),
                            imageVector = Icons.Default.PlayArrow,
                            contentDescription = "timer",
                            tint = Color.White.copy(alpha = 0.6f)
                        )
                    }
                    // A plain text bar separates the two right-hand values.
                    Text(
                        text = "|",
                        color = Color.White,
                        style = LocalTextStyles.current.semibold14
                    )

                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        // positionMillis goes through the same formatToTimeStamp extension as
                        // exerciseTimeLeft and sits next to a dimmed timer icon.
                        Text(
                            text = positionMillis.formatToTimeStamp(),
                            color = Color.White,
                            style = LocalTextStyles.current.semibold14
                        )
                        Icon(
                            modifier = Modifier.size(13.dp),
                            imageVector = Icons.Filled.Timer,
                            contentDescription = "timer",
                            tint = Color.White.copy(alpha = 0.6f)
                        )
                    }
                }
            }
        }
    }
}
