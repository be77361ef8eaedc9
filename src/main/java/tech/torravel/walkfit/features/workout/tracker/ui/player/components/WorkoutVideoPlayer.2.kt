/*
 * Builds the Compose overlay for the workout player: a tappable area sized to the video's aspect
 * ratio, with a preview countdown, an exercise progress line, titles and playback controls placed
 * on top in one ConstraintLayout. WorkoutVideoPlayer gets all playback state from the caller and
 * reports taps through callbacks. It keeps only the video aspect ratio and a previewFinished flag
 * itself. A non-null previewTimeLeft switches it into preview mode, which shows PreviewTimer and
 * SkipPreviewButton, while casting or a set previewPosition hides the rest controls.
 * ExerciseNavButton, PauseButton, PreviewTimer and SkipPreviewButton are the smaller pieces, and
 * the button helpers throw unless the Walk theme extras are provided.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import android.content.res.Configuration
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.walkfit.weightloss.steptracker.pedometer.R
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.chromecast.model.ChromeCastState
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.video.VideoFile
import tech.torravel.walkfit.components_compose.video.VideoPlayerState
import tech.torravel.walkfit.core.utils.DurationUtils
import tech.torravel.walkfit.shared.utils.extention.progressBackground

/**
 * Every visible value comes from parameters and every action goes back through a callback, so the
 * caller owns playback state. A null navigation callback (onBackClick, onNextClick or
 * onPreviousClick) renders a disabled button rather than hiding it. A given aspectRatio fixes the
 * shape of the video area. Otherwise the ratio reported by videoPlayerState is used, with 16:9 as
 * the fallback.
 */
@Composable
fun WorkoutVideoPlayer(
    videoPlayerState: VideoPlayerState,
    exerciseName: String,
    workoutTitle: String?,
    positionSeconds: Long?,
    isPaused: Boolean,
    onSoundClick: () -> Unit,
    isCastActive: Boolean,
    previewPosition: Long?,
    previewTimeLeft: Long?,
    onPauseClick: () -> Unit,
    onVideoClick: () -> Unit,
    landscapeClick: () -> Unit,
    portraitClick: () -> Unit,
    onSkipPreviewClick: () -> Unit,
    onBackClick: (() -> Unit)?,
    onNextClick: (() -> Unit)?,
    onPreviousClick: (() -> Unit)?,
    progress: Float,
    initialPreviewPosition: Int,
    sectionWeights: PersistentList<Float>,
    chromeCastState: ChromeCastState,
    modifier: Modifier = Modifier,
    previewIndex: Int? = null,
    aspectRatio: Float? = null,
) {
    // Read from LocalConfiguration, so a rotation recomposes this function with the new value.
    val orientation = LocalConfiguration.current.orientation
    // Recomputed only when orientation changes. Square or undefined orientations count as
    // portrait.
    val isLandscape = remember(orientation) {
        orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    // Keyed on aspectRatio, so a new fixed ratio replaces any value taken from the player. With
    // null it starts at 16/9, about 1.78, until the player reports its own ratio.
    var videoAspectRatio by remember(aspectRatio) { mutableFloatStateOf(aspectRatio ?: (16f / 9f)) }
    // Set to true when no preview time is left while not casting, and set back to false by the
    // casting branch below.
    var previewFinished by remember { mutableStateOf(false) }
    // Seconds are turned into milliseconds and clamped at zero before formatting, so null or
    // negative positions show as zero; for example 75 seconds becomes 75000 ms with the mm:ss
    // pattern. Keyed on positionSeconds, so formatting reruns only when the position changes.
    val playerPosition = remember(positionSeconds) {
        DurationUtils.formatDuration(
            ((positionSeconds ?: 0L) * 1000).coerceAtLeast(0L),
            "mm:ss"
        )
    }

    // Without a fixed ratio the player reports it
    if (aspectRatio == null) {
        // Keyed on videoPlayerState. A null ratio from the player leaves the previous value in
        // place, so the video area keeps a usable shape.
        SideKeyEffect(videoPlayerState) {
            videoPlayerState.aspectRatio?.let { videoAspectRatio = it }
        }
    }

    // LaunchedEffect(Unit) starts once each time this branch enters composition, clearing the flag
    // when casting is active after the preview has ended.
    if (previewFinished && isCastActive) {
        LaunchedEffect(Unit) {
            previewFinished = false
        }
    }

    ConstraintLayout(
        modifier = modifier
    ) {
        // Each child below claims one of these references through constrainAs. References for
        // children that are not composed in the current state stay unused.
        val (
            videoArea,
            previewTimer,
            progressBar,
            exerciseNameText,
            workoutTitleText,
            previousButton,
            pauseButton,
            navButtons,
            skipButton,
            controls
        ) = createRefs()

        // Video area
        Box(
            modifier = Modifier
                .constrainAs(videoArea) {
                    // The video area is pinned to the top and spans the full width, so its height
                    // follows from the ratio; for example 360 dp wide at 16:9 gives about 202 dp.
                    // The preview timer and skip button anchor to this area.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .fillMaxWidth()
                .aspectRatio(videoAspectRatio)
                .clickable(onClick = onVideoClick)
        )

        // Preview timeLeft
        previewTimeLeft?.let { timeLeftMs ->
            PreviewTimer(
                timeMs = timeLeftMs,
                video = videoPlayerState.videoFile,
                currentTime = initialPreviewPosition
                    .takeIf { previewIndex == 0 && progress == 0f },
                startTime = previewPosition,
                modifier = Modifier
                    .constrainAs(previewTimer) {
                        // initialPreviewPosition is passed as the starting time only for the first
                        // preview (previewIndex 0) before any progress. Otherwise PreviewTimer
                        // starts from zero. The overlay is stretched to exactly the bounds of the
                        // video area.
                        start.linkTo(videoArea.start)
                        end.linkTo(videoArea.end)
                        top.linkTo(videoArea.top)
                        bottom.linkTo(videoArea.bottom)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
            )
        } ?: run {
            // Reached only when previewTimeLeft is null. The flag is written during composition
            // and later cleared by the casting branch above.
            if (!isCastActive) previewFinished = true
        }

        // Exercise progress line
        if (!isCastActive) {
            // Hidden while casting. It is a 4 dp full-width strip at the very top, drawn by
            // progressBackground from progress using primary over a faint onBackground.
            Box(
                modifier = Modifier
                    .constrainAs(progressBar) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    }
                    .progressBackground(
                        progress,
                        MaterialTheme.colors.primary,
                        MaterialTheme.colors.onBackground.copy(alpha = 0.1f)
                    )
                    .height(4.dp)
                    .fillMaxWidth()
            )
        }
        // Exercise name
        Text(
            modifier = Modifier
                .constrainAs(exerciseNameText) {
                    // Sits at the top-left of the video with a 16 dp inset, so it overlaps the
                    // progress line.
                    top.linkTo(parent.top, 16.dp)
                    start.linkTo(parent.start, 16.dp)
                },
            text = exerciseName
        )
        if (isLandscape) {
            // Title for landscape mode
            Text(
                modifier = Modifier.constrainAs(workoutTitleText) {
                    // Shown only in landscape, stacked 4 dp below the exercise name. A null
                    // workoutTitle shows an empty text.
                    top.linkTo(exerciseNameText.bottom, 4.dp)
                    start.linkTo(parent.start, 16.dp)
                },
                text = workoutTitle ?: ""
            )
        }
        // Skip preview
        if (previewTimeLeft != null) {
            // Shown under the same condition as PreviewTimer, a non-null previewTimeLeft. It is
            // placed 16 dp inside the bottom of the video area and the end of the parent.
            SkipPreviewButton(
                onClick = onSkipPreviewClick,
                modifier = Modifier
                    .constrainAs(skipButton) {
                        bottom.linkTo(videoArea.bottom, 16.dp)
                        end.linkTo(parent.end, 16.dp)
                    }
            )
        }

        // Rest controls
        if (!isCastActive && previewPosition == null) {
            // The rest controls appear only when not casting and no previewPosition is set. In
            // portrait, a separate previous button sits vertically centred at the start edge, 12
            // dp in.
            if (!isLandscape) {
                ExerciseNavButton(
                    iconRes = R.drawable.ic_control_back_5,
                    onClick = onPreviousClick,
                    modifier = Modifier
                        .constrainAs(previousButton) {
                            linkTo(
                                top = parent.top,
                                bottom = parent.bottom
                            )
                            start.linkTo(parent.start, 12.dp)
                        }
                )
            }

            // Hidden while a preview countdown runs. Otherwise it is centred both horizontally and
            // vertically in the parent.
            if (previewTimeLeft == null) {
                PauseButton(
                    isPaused = isPaused,
                    onClick = onPauseClick,
                    modifier = Modifier
                        .constrainAs(pauseButton) {
                            linkTo(
                                start = parent.start,
                                end = parent.end
                            )
                            linkTo(
                                top = parent.top,
                                bottom = parent.bottom
                            )
                        },
                )
            }

            // Spans 60 percent of the width, centred between 16 dp margins, and Visibility.Gone
            // drops it during a preview. Inside, the spacer with weight 1 pushes the back and next
            // buttons to opposite ends.
            Row(
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                modifier = Modifier
                    .constrainAs(navButtons) {
                        width = Dimension.percent(0.6f)
                        start.linkTo(parent.start, 16.dp)
                        end.linkTo(parent.end, 16.dp)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        visibility = if (previewTimeLeft != null) Visibility.Gone else Visibility.Visible
                    }
            ) {
                // Uses onBackClick, while the portrait-only button above uses onPreviousClick.
                // Both show the same icon.
                ExerciseNavButton(
                    iconRes = R.drawable.ic_control_back_5,
                    onClick = onBackClick,
                )
                Spacer(modifier = Modifier.weight(1f))
                // A null onNextClick leaves the button visible but disabled, with the disabled
                // tint.
                ExerciseNavButton(
                    iconRes = R.drawable.ic_control_skip_5,
                    onClick = onNextClick
                )
            }
            // Controls
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier
                    .constrainAs(controls) {
                        // Anchored to the bottom-end corner. It takes 40 percent of the width in
                        // landscape and the full width in portrait.
                        bottom.linkTo(parent.bottom, 16.dp)
                        end.linkTo(parent.end, 16.dp)
                        width = Dimension.percent(if (isLandscape) 0.4f else 1f)
                    }
            ) {
                // Weight 1 gives the landscape-only position text and progress bar whatever width
                // the cast and sound buttons leave. They fade in and out when the orientation
                // changes.
                AnimatedVisibility(
                    visible = isLandscape,
                    modifier = Modifier.weight(1f),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.padding(
                            end = 24.dp
                        )
                    ) {
                        Text(
                            modifier = Modifier
                                .padding(end = 4.dp),
                            text = playerPosition,
                            color = MaterialTheme.colors.onSurface
                        )
                        // Uses the same progress value as the top strip, drawn here as a 2 dp bar.
                        LinearProgressIndicator(
                            modifier = Modifier
                                .weight(1f)
                                .height(2.dp),
                            progress = progress,
                            backgroundColor = MaterialTheme.colors.onBackground.copy(alpha = 0.4f)
                        )
                    }
                }
                // Chromecast state
                if (chromeCastState != ChromeCastState.NO_SESSION) {
                    // The cast icon appears only when chromeCastState is not NO_SESSION.
                    // CONNECTING and CONNECTED tint it primary, and any other state uses
                    // onSurface.
                    val color = when (chromeCastState) {
                        ChromeCastState.CONNECTING,
                        ChromeCastState.CONNECTED -> MaterialTheme.colors.primary

                        else -> MaterialTheme.colors.onSurface
                    }
                    Image(
                        modifier = Modifier
                            .padding(10.dp)
                            .size(24.dp),
                        painter = painterResource(R.drawable.ic_cast),
                        colorFilter = ColorFilter.tint(color),
                        contentDescription = null
                    )
                }
                // Other controls
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.End,
                ) {
                    // The icon follows videoPlayerState.isVolumeMuted directly. A tap only calls
                    // onSoundClick, so the mute state must change elsewhere for the icon to
                    // switch.
                    Image(
                        modifier = Modifier
                            .padding(12.dp)
                            .size(24.dp)
                            .clickable(onClick = onSoundClick),
                        painter = if (videoPlayerState.isVolumeMuted) {
                            painterResource(R.drawable.ic_mute)
                        } else {
                            painterResource(R.drawable.ic_volume)
                        },
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(MaterialTheme.colors.onSurface)
                    )
                    // Fullscreen button
                    Box(
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .background(MaterialTheme.colors.primary.copy(alpha = 0.1f), RectangleShape)
                            .aspectRatio(1.15f)
                            .clickable { if (isLandscape) portraitClick() else landscapeClick() },
                    ) {
                        // The surrounding box is 1.15 times as wide as it is high. A tap calls
                        // portraitClick in landscape and landscapeClick in portrait, and the icon
                        // follows the same orientation.
                        Image(
                            modifier = Modifier
                                .fillMaxSize()
                                .align(Alignment.Center)
                                .padding(10.dp),
                            painter = painterResource(if (isLandscape) R.drawable.ic_fullsreen_out else R.drawable.ic_fullscreen_in),
                            colorFilter = ColorFilter.tint(MaterialTheme.colors.primary),
                            contentDescription = null
                        )
                    }
                }
            }
        }
    }
}

/**
 * A button in the theme's button shape with a faint primary fill. A null onClick disables clicking
 * and animates the icon tint to the theme's disabled color, so changes between enabled and
 * disabled fade rather than snap.
 */
@Composable
fun ExerciseNavButton(
    @DrawableRes iconRes: Int,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // Throws unless the theme's extra shapes are WalkExtraShapes, so this must be composed inside
    // a theme that provides them.
    val shape = (LocalExtraShapes.current as? WalkExtraShapes
        ?: error("No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")).button
    // Clipping comes before background and clickable so the fill and ripple stay inside the shape.
    // The 8 dp padding comes last, so it enlarges the button around the icon.
    Box(
        modifier = modifier
            .clip(shape)
            .background(MaterialTheme.colors.primary.copy(alpha = 0.1f), RectangleShape)
            .clickable(
                enabled = onClick != null,
                onClick = { onClick?.invoke() }
            )
            .padding(8.dp),
        contentAlignment = Alignment.Center
    ) {
        val enabledTint = MaterialTheme.colors.onSurface
        val extraColors = LocalExtraColors.current as? WalkExtraColors
            ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        val animatedTintColor by animateColorAsState(
            targetValue = if (onClick == null) {
                extraColors.disabled
            } else {
                enabledTint
            },
            label = "Control button tint animation"
        )
        Icon(
            painter = painterResource(iconRes),
            tint = animatedTintColor,
            contentDescription = null
        )
    }
}

/**
 * An unbounded ripple with a 36 dp radius gives a circular touch effect around the padded icon. An
 * isPaused value of true draws ic_pause_40, and false draws ic_play_40.
 */
@Composable
fun PauseButton(
    isPaused: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val ripple = rememberRipple(bounded = false, radius = 36.dp)
    // Remembered so the same interaction source survives recompositions and the ripple keeps its
    // state.
    val interactionSource = remember { MutableInteractionSource() }
    Icon(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = ripple,
                onClick = onClick
            )
            .padding(16.dp),
        painter = painterResource(
            when {
                isPaused -> R.drawable.ic_pause_40
                else -> R.drawable.ic_play_40
            }
        ),
        contentDescription = null,
        tint = MaterialTheme.colors.primary
    )
}

/**
 * A countdown overlay whose background fills by the ratio of elapsed time to timeMs. Its caption
 * switches from the get-ready text to the go text once the elapsed time reaches timeMs.
 */
@Composable
fun PreviewTimer(
    timeMs: Long,
    video: VideoFile,
    currentTime: Int?,
    startTime: Long?,
    modifier: Modifier = Modifier
) {
    // Keyed on video, so each new VideoFile restarts at currentTime, or at zero when that is null.
    // The effect below overwrites this value whenever startTime changes.
    var time by remember(video) { mutableIntStateOf(currentTime ?: 0) }
    // Starts empty, so no caption shows until the effect sets the first one. AnimatedContent then
    // animates each change.
    var text by remember { mutableStateOf("") }
    // For example, time 3000 and timeMs 10000 give a target of 0.3. animateFloatAsState eases
    // toward each new target instead of jumping to it.
    val progress by animateFloatAsState(
        targetValue = time.toFloat() / timeMs.toFloat(),
        label = "PreviewTimer progress background animation"
    )
    val timeLeftStr = stringResource(R.string.workout_player_get_ready)
    val go = stringResource(R.string.workout_player_go)

    // Keyed on startTime, with null or negative values counted as zero. The caption becomes go
    // once passed equals or exceeds timeMs; for example, passed 10000 with timeMs 10000 shows go.
    SideKeyEffect(startTime) {
        val passed = (startTime ?: 0L).coerceAtLeast(0L)
        time = passed.toInt()
        text = if (passed < timeMs) timeLeftStr else go
    }

    // A translucent dark fill covers the whole overlay, and progressBackground then adds a second
    // layer driven by progress.
    Box(
        modifier = modifier
            .background(color = Color(0x470A0A0A), shape = RectangleShape)
            .progressBackground(
                progress,
                Color(0x1F0A0A0A),
                Color.Unspecified
            )
    ) {
        AnimatedContent(
            targetState = text,
            label = "Preview timer text animation"
        ) { title ->
            Text(
                modifier = Modifier.padding(8.dp),
                text = title,
                textAlign = TextAlign.Center,
                color = MaterialTheme.colors.onBackground
            )
        }
    }
}

/**
 * An outlined button with a 1 dp primary border. Clip and border use the same theme button shape,
 * so the ripple matches the outline. It throws if the theme extras are not the Walk variants.
 */
@Composable
fun SkipPreviewButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val clipShape = (LocalExtraShapes.current as? WalkExtraShapes
        ?: error("No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")).button
    val borderColor = MaterialTheme.colors.primary
    val borderShape = (LocalExtraShapes.current as? WalkExtraShapes
        ?: error("No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")).button
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        modifier = modifier
            .clip(clipShape)
            .border(
                width = 1.dp,
                color = borderColor,
                shape = borderShape
            )
            .clickable(onClick = onClick)
    ) {
        // The icon is padded only at the start and vertically. The text's horizontal padding
        // supplies the gap after the icon and the trailing inset.
        Icon(
            painter = painterResource(id = R.drawable.ic_skip_24),
            tint = MaterialTheme.colors.primary,
            contentDescription = null,
            modifier = Modifier
                .padding(vertical = 12.dp)
                .padding(start = 16.dp)
        )
        // Typography is read from the theme extras and throws when they are not
        // WalkExtraTypography.
        Text(
            modifier = Modifier.padding(horizontal = 8.dp),
            text = stringResource(id = R.string.workout_player_skip_preview),
            style = (LocalExtraTypography.current as? WalkExtraTypography
                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")).button,
            color = MaterialTheme.colors.onSurface
        )
    }
}
