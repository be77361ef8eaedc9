/*
 * Renders a workout video player in Compose: a ConstraintLayout holds the ExoPlayer surface with
 * overlay controls positioned on top of it. WorkoutVideoPlayer is the only non-private entry
 * point, and isPreview decides between two layouts. The preview layout shows a countdown timer,
 * the title and a skip button. The playback layout shows previous, pause and next buttons, the
 * title, the position text and a section progress bar. A tap on the video flips a local overlay
 * flag that reveals the top buttons and, together with isControlsVisible, the centre controls.
 * ControlButton and SkipPreviewButton throw unless the theme provides the Walk-specific shape,
 * colour and typography extras.
 */
package tech.torravel.walkfit.features.workout.ui.player.components

import android.content.res.Configuration
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.delay
import tech.torravel.exoplayer_compose.ExoPlayer
import tech.torravel.exoplayer_compose.ExoPlayerState
import tech.torravel.fitapps_compose_foundation.animations.AnimatedAlphaVisibility
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.chromecast.model.ChromeCastState
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core.extensions.roundUpToSeconds
import tech.torravel.walkfit.shared.utils.extention.horizontalBackgroundProgress

/**
 * Shows the music and volume buttons in a row. The caller passes isMuted = isPreview, hasMusic =
 * isFullScreen and hasSound = isControlsVisible, so a portrait preview hides both buttons and a
 * landscape preview shows only the volume button.
 */
@Composable
private fun AudioButtons(
    isMuted: Boolean,
    hasMusic: Boolean,
    hasSound: Boolean,
    isVisible: Boolean,
    onSoundClick: () -> Unit,
    onMusicClick: () -> Unit,
    modifier: Modifier
) {
    Row(modifier) {
        // The music button needs both "not muted" and a visible overlay, so outside preview it
        // appears and disappears with taps on the video.
        AnimatedAlphaVisibility(visible = !isMuted && isVisible) {
            ControlButton(
                iconRes = R.drawable.ic_fp_player_music,
                onClick = onMusicClick,
            )
        }
        // The volume button hides only when muted and without music, for example isMuted = true
        // and hasMusic = false; its icon shows "off" when hasSound is false.
        AnimatedAlphaVisibility(visible = !isMuted || hasMusic) {
            VolumeButton(
                isMuted = !hasSound,
                onClick = onSoundClick,
            )
        }
    }
}

/**
 * Draws a square icon button on a translucent onSurface background clipped to the tiny shape. A
 * null onClick disables clicking and fades the tint to the theme's disabled colour, which is how
 * the previous and next buttons appear unavailable.
 */
@Composable
private fun ControlButton(
    @DrawableRes iconRes: Int,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    val extraShapes = LocalExtraShapes.current as? WalkExtraShapes
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    val buttonModifier =
        modifier
            .clip(extraShapes.tiny)
            .background(MaterialTheme.colors.onSurface.copy(alpha = 0.1f))
    Box(
        modifier = buttonModifier
            .clickable(enabled = onClick != null, onClick = remember(onClick) { { onClick?.invoke() } })
            .padding(8.dp),
        contentAlignment = Alignment.Center,
    ) {
        val enabledTint = MaterialTheme.colors.onPrimary
        val extraColors = LocalExtraColors.current as? WalkExtraColors
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        // Animating the tint makes the switch between enabled and disabled gradual when onClick
        // changes between null and non-null.
        val tint = animateColorAsState(
            targetValue = if (onClick != null) enabledTint else extraColors.disabled,
            label = "Control button tint animation",
        )
        @Suppress("DEPRECATION")
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            tint = tint.value,
        )
    }
}

@Composable
private fun VolumeButton(
    isMuted: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The ripple is unbounded with a 36dp radius because this button has no clip or background to
    // confine it. The padding comes after clickable, so the 16dp margin is part of the touch area.
    val indication = ripple(bounded = false, radius = 36.dp)
    val interactionSource = remember { MutableInteractionSource() }
    val buttonModifier =
        modifier
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                onClick = onClick,
            )
            .padding(16.dp)
    @Suppress("DEPRECATION")
    Icon(
        painter =
            painterResource(
                id =
                if (isMuted) R.drawable.ic_fp_player_volume_off_short
                else R.drawable.ic_fp_player_volume_on_short
            ),
        contentDescription = null,
        modifier = buttonModifier,
        tint = MaterialTheme.colors.onSurface,
    )
}

/**
 * Shows the preview countdown text over a bar whose width tracks the share of duration already
 * elapsed. The caller passes the buffered position as previewDuration, so elapsed time is duration
 * minus that value, clamped at zero.
 */
@Composable
private fun PreviewTimer(
    duration: Duration?,
    previewDuration: Duration?,
    modifier: Modifier,
) {
    // Time already spent in the preview, never negative
    val elapsedDuration =
        remember(duration, previewDuration) {
            // When either value is missing, elapsed time is zero, and the progress and the text
            // below fall back to their zero cases.
            if (duration != null && previewDuration != null) {
                (duration - previewDuration).coerceAtLeast(Duration.ZERO)
            } else {
                Duration.ZERO
            }
        }
    val timerText = stringResource(id = R.string.get_ready_for)
    val timerFallback = stringResource(id = R.string.get_ready)
    val text =
        remember(previewDuration, elapsedDuration) {
            val remainingDuration = previewDuration ?: Duration.ZERO
            // The branches are checked in order, and the ranges overlap at exactly one second. For
            // example, with duration 10s and previewDuration 9.5s, elapsed is 0.5s and the
            // get_ready_for text wins. With previewDuration 3.5s, elapsed is 6.5s, and the
            // remaining 3.5s truncates to "3". A remaining value of 0 or more than 4s gives an
            // empty string.
            when {
                elapsedDuration in 1.milliseconds..1.seconds -> timerText
                remainingDuration in 1.milliseconds..1.seconds -> timerFallback
                remainingDuration in 1.seconds..4.seconds ->
                    remainingDuration.toLong(DurationUnit.SECONDS).toString()
                else -> ""
            }
        }
    // The progress is elapsed over total in milliseconds. For example, 6.5s elapsed of 10s gives
    // 0.65.
    val progress =
        remember(duration, elapsedDuration) {
            if (duration != null) {
                elapsedDuration.inWholeMilliseconds.toFloat() / duration.inWholeMilliseconds
            } else {
                0f
            }
        }
    // The dark translucent background sits under the progress overlay, and both the fraction and
    // the two colours go to horizontalBackgroundProgress.
    val timerModifier =
        modifier
            .background(Color(0x470A0A0A))
            .horizontalBackgroundProgress(progress, Color(0x1F0A0A0A), Color.Transparent)
    Box(
        modifier = timerModifier,
    ) {
        // AnimatedContent animates each text change. An empty string still keeps the 16dp padding,
        // so the bar keeps a height.
        AnimatedContent(targetState = text, label = "Preview timer text animation") {
            Text(
                text = it,
                modifier = Modifier.padding(16.dp),
                color = Color.White,
                style = MaterialTheme.typography.body1,
            )
        }
    }
}

/**
 * Draws the outlined "skip preview" button with an icon and a label. The Row is clipped before the
 * border and the clickable are applied, so the border and the touch feedback follow the same tiny
 * shape.
 */
@Composable
private fun SkipPreviewButton(
    onClick: () -> Unit,
    modifier: Modifier
) {
    val clipShapes = LocalExtraShapes.current as? WalkExtraShapes
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    val clippedModifier = modifier.clip(clipShapes.tiny)
    val borderColor = MaterialTheme.colors.onSurface
    val borderShapes = LocalExtraShapes.current as? WalkExtraShapes
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    val buttonModifier = clippedModifier.border(1.dp, color = borderColor, shape = borderShapes.tiny)
    Row(
        modifier = buttonModifier.clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        @Suppress("DEPRECATION")
        Icon(
            painter = painterResource(id = R.drawable.ic_fp_player_skip_preview),
            contentDescription = null,
            modifier = Modifier
                .padding(vertical = 12.dp)
                .padding(start = 16.dp),
            tint = MaterialTheme.colors.onSurface
        )
        val text = stringResource(id = R.string.skip_preview)
        // Like the shape lookups above, the label style requires the Walk typography extras and
        // throws without them.
        val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 8.dp),
            color = MaterialTheme.colors.onPrimary,
            style = extraTypography.bodyLarge,
        )
    }
}

/**
 * Lays out the player and its overlays, and switches between the preview and playback layouts on
 * isPreview. Full-screen mode is inferred from the current orientation rather than passed in, and
 * overlay visibility is state kept inside this composable.
 */
@Composable
internal fun WorkoutVideoPlayer(
    exoPlayerState: ExoPlayerState,
    exerciseName: String,
    currentExerciseSubtitle: String?,
    currentPosition: Duration?,
    isPreview: Boolean,
    isControlsVisible: Boolean,
    onSoundClick: () -> Unit,
    onMusicClick: () -> Unit,
    isCastAvailable: Boolean,
    duration: Duration?,
    videoBufferedPosition: Duration?,
    onPauseClick: () -> Unit,
    onVideoClick: () -> Unit,
    landscapeClick: () -> Unit,
    portraitClick: () -> Unit,
    onSkipPreviewClick: () -> Unit,
    onPreviousClick: (() -> Unit)?,
    onNextClick: (() -> Unit)?,
    castVideoClick: () -> Unit,
    aspectRatio: Float,
    exerciseCount: Int,
    sectionWeights: PersistentList<Float>,
    chromeCastState: ChromeCastState,
    modifier: Modifier,
    fixedAspectRatio: Float?,
) {
    val orientation = LocalConfiguration.current.orientation
    // Landscape counts as full screen; the value is recomputed only when the orientation changes.
    val isFullScreen = remember(orientation) { orientation == Configuration.ORIENTATION_LANDSCAPE }
    val currentAspectRatio =
        remember(fixedAspectRatio) { derivedStateOf { fixedAspectRatio ?: exoPlayerState.videoAspectRatio } }
    val isOverlayVisible = remember { mutableStateOf(false) }
    // Formats the position as mm:ss in UTC, so the millisecond count reads as a duration with no
    // zone offset. For example, 75,000 ms gives "01:15". Minutes count only within the hour.
    val formattedCurrentPosition =
        remember(currentPosition) {
            val position = currentPosition ?: Duration.ZERO
            SimpleDateFormat("mm:ss", Locale.getDefault())
                .apply { timeZone = TimeZone.getTimeZone("UTC") }
                .format(position.roundUpToSeconds().inWholeMilliseconds)
        }

    // The effect enters composition whenever the overlay becomes visible and leaves it when the
    // overlay hides. Each showing starts a fresh 3-second timer, and hiding by hand cancels it.
    // The overlay hides itself only when cast is available.
    if (isOverlayVisible.value && isCastAvailable) {
        LaunchedEffect(key1 = Unit) {
            delay(3_000L)
            isOverlayVisible.value = false
        }
    }
    ConstraintLayout(modifier = modifier) {
        // All eight references are created up front, even though some of them constrain
        // composables that are only emitted conditionally.
        val (playerRef, audioButtonsRef, topButtonsRef, previewTimerRef, titleRef, skipPreviewRef, controlsRef, bottomPanelRef) =
            createRefs()

        ExoPlayer(
            state = exoPlayerState,
            shutterColor = android.graphics.Color.BLACK,
            modifier =
            Modifier
                .constrainAs(playerRef) { centerTo(parent) }
                .aspectRatio(if (isFullScreen) currentAspectRatio.value else aspectRatio)
                .clickable {
                    // Each tap flips the overlay and also reports the tap through onVideoClick.
                    isOverlayVisible.value = !isOverlayVisible.value
                    onVideoClick()
                },
        )
        AudioButtons(
            isMuted = isPreview,
            hasMusic = isFullScreen,
            hasSound = isControlsVisible,
            isVisible = isOverlayVisible.value,
            onSoundClick = onSoundClick,
            onMusicClick = onMusicClick,
            modifier =
            Modifier
                .constrainAs(audioButtonsRef) {
                    start.linkTo(parent.start, margin = 16.dp)
                    top.linkTo(parent.top, margin = 16.dp)
                },
        )
        // The top buttons are emitted only during preview or while the overlay is shown.
        if (isPreview || isOverlayVisible.value) {
        Row(
            modifier =
            Modifier
                .constrainAs(topButtonsRef) {
                    end.linkTo(parent.end, margin = 16.dp)
                    top.linkTo(parent.top, margin = 16.dp)
                }
                .alpha(if (isPreview || isOverlayVisible.value) 1f else 0f),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The cast button appears only when cast is available, and its icon switches to the
            // connected variant only for ChromeCastState.CONNECTED.
            if (isCastAvailable) {
                ControlButton(
                    iconRes =
                    if (chromeCastState == ChromeCastState.CONNECTED) R.drawable.ic_fp_player_cast_connected
                    else R.drawable.ic_fp_player_cast,
                    onClick = castVideoClick,
                )
            }
            // This button leaves full screen through portraitClick and enters it through
            // landscapeClick.
            ControlButton(
                iconRes =
                if (isFullScreen) R.drawable.ic_fp_player_exit_full_screen
                else R.drawable.ic_fp_player_full_screen,
                onClick = if (isFullScreen) portraitClick else landscapeClick,
            )
        }
        }
        // The preview layout has a timer across the top, a vertically centred title and a skip
        // button at the bottom; the buffered position serves as the timer's remaining time.
        if (isPreview) {
            PreviewTimer(
                duration = duration,
                previewDuration = videoBufferedPosition,
                modifier =
                Modifier
                    .constrainAs(previewTimerRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    },
            )
            Text(
                text = exerciseName,
                color = Color.White,
                style = MaterialTheme.typography.h6,
                modifier =
                Modifier
                    .constrainAs(titleRef) {
                        start.linkTo(parent.start, margin = 24.dp)
                        end.linkTo(parent.end, margin = 24.dp)
                        centerVerticallyTo(parent)
                    },
            )
            SkipPreviewButton(
                onClick = onSkipPreviewClick,
                modifier =
                Modifier
                    .constrainAs(skipPreviewRef) {
                        centerHorizontallyTo(parent)
                        bottom.linkTo(parent.bottom, margin = 16.dp)
                    },
            )
        } else {
            // The centre controls need both the caller's flag and the tap-toggled overlay.
            if (isControlsVisible && isOverlayVisible.value) {
            Row(
                modifier =
                Modifier
                    .constrainAs(controlsRef) { centerTo(parent) }
                    .alpha(if (isControlsVisible && isOverlayVisible.value) 1f else 0f),
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // onPreviousClick and onNextClick may be null, and ControlButton then draws a
                // disabled button.
                ControlButton(
                    iconRes = R.drawable.ic_fp_player_previous_exercise,
                    onClick = onPreviousClick,
                )
                ControlButton(
                    iconRes = R.drawable.ic_fp_player_pause,
                    onClick = onPauseClick,
                )
                ControlButton(
                    iconRes = R.drawable.ic_fp_player_next_exercise,
                    onClick = onNextClick,
                )
            }
            }
            // The bottom panel stretches between 16dp side margins above the bottom edge.
            Column(
                modifier =
                Modifier
                    .constrainAs(bottomPanelRef) {
                        start.linkTo(parent.start, margin = 16.dp)
                        end.linkTo(parent.end, margin = 16.dp)
                        bottom.linkTo(parent.bottom, margin = 16.dp)
                        width = Dimension.fillToConstraints
                    },
            ) {
                Text(
                    text = exerciseName,
                    color = Color.White,
                    style = MaterialTheme.typography.h6,
                )
                Text(
                    text =
                        if (isFullScreen || currentExerciseSubtitle == null) formattedCurrentPosition
                        else "$formattedCurrentPosition | $currentExerciseSubtitle",
                    color = Color.White,
                    style = MaterialTheme.typography.body1,
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                ) {
                    // Draws one segment per weight, with widths proportional to the weights after
                    // the 2dp gaps. The first exerciseCount segments are green and the rest
                    // translucent white. For example, weights [1, 2, 1] with exerciseCount 2 give
                    // two green segments and one dim one. Compose's weight requires each value to
                    // be positive.
                    sectionWeights.forEachIndexed { index, weight ->
                        Box(
                            modifier = Modifier
                                .weight(weight)
                                .height(4.dp)
                                .background(
                                    if (index < exerciseCount) Color(0xFF15AA37)
                                    else Color.White.copy(alpha = 0.3f)
                                ),
                        )
                    }
                }
            }
        }
    }
}
