/*
 * Lays out a workout video player inside a caller-supplied ConstraintLayout scope: the video, top
 * and bottom shading, centred preview timer, cast device name and playback controls, top-row mute,
 * cast and fullscreen buttons, and a bottom block with title, exercise name, skip-preview button
 * and step progress. The constructor takes every value and callback at once, and invoke() builds
 * the whole tree from them in one pass. Layout depends on showControls: with it on, the top
 * buttons are inset 4 dp and the text sits above the progress bar, and with it off they sit flush
 * against the video edges. controlsVisible is shared mutable state: tapping the video flips it,
 * and it decides which overlays fade in.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_compose_core.extensions.noRippleClickable
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.chromecast.model.ChromeCastState
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.video.VideoPlayer
import tech.torravel.walkfit.components_compose.video.VideoPlayerState

/**
 * Holds every input as a constructor value, so a new instance is needed whenever one changes;
 * controlsVisible and progressFraction are state objects that the composables below read and
 * write.
 */
internal class WorkoutVideoPlayerContent(
    private val constraintScope: ConstraintLayoutScope,
    private val onLayoutChanged: () -> Unit,
    private val showControls: Boolean,
    private val videoPlayerState: VideoPlayerState,
    private val previewTimeMs: Long?,
    private val castDeviceName: String?,
    private val onCastClick: (() -> Unit)?,
    private val onPreviewClick: () -> Unit,
    private val workoutTitle: String,
    private val progressSteps: PersistentList<*>,
    private val onControlsToggle: () -> Unit,
    private val controlsVisible: MutableState<Boolean>,
    private val progressFraction: MutableFloatState,
    private val isPlaying: Boolean,
    private val previewPosition: Int?,
    private val durationMs: Long?,
    private val onPlayClick: () -> Unit,
    private val isCastEnabled: Boolean,
    private val onMuteClick: () -> Unit,
    private val onSettingsClick: () -> Unit,
    private val onVolumeClick: () -> Unit,
    private val chromeCastState: ChromeCastState,
    private val onFullscreenClick: () -> Unit,
    private val onFullscreenToggle: () -> Unit,
    private val exerciseName: String,
    private val totalSteps: Int,
    private val progressWidth: Float,
) {
    @Composable
    operator fun invoke() {
        with(constraintScope) {
            // The helper hash is taken before reset() clears the scope's helpers, so that the
            // check at the end can tell whether this pass built a different set of guidelines.
            val previousHelpersHashCode: Int = helpersHashCode
            reset()
            // createRefs() hands out references by position, so each name is bound only by its
            // place in this list; every constrainAs below must use the matching name.
            val (
                topGradientRef,
                bottomGradientRef,
                videoRef,
                muteButtonRef,
                castButtonRef,
                fullscreenButtonRef,
                playButtonRef,
                previewTimerRef,
                castDeviceNameRef,
                workoutTitleRef,
                exerciseNameRef,
                skipPreviewRef,
                progressRef,
            ) = createRefs()
            // All three top buttons link to this guideline, so one value moves the whole top row,
            // for example 4 dp down when showControls is true and flush at 0 dp when it is false.
            val anchor = createGuidelineFromTop(if (showControls) 4.dp else 0.dp)
            val backgroundColor = MaterialTheme.colors.a()

            // The video is pinned to the parent's top and centred horizontally, and every overlay
            // is positioned relative to it. The colour callback ignores its arguments and pushes
            // the background colour captured in this pass into the player state, and the
            // play-when-ready callback passes on the value the player reports.
            VideoPlayer(
                state = videoPlayerState,
                modifier = Modifier
                    .constrainAs(videoRef) {
                        // The callback runs onControlsToggle before flipping controlsVisible, so
                        // the callback still sees the old visibility.
                        top.linkTo(parent.top)
                        linkTo(start = parent.start, end = parent.end)
                    }
                    .noRippleClickable(onClick = {
                        onControlsToggle()
                        controlsVisible.value = !controlsVisible.value
                    }),
                progress = progressFraction.floatValue,
                onBackgroundColorLoaded = { _, _ -> videoPlayerState.updateBackgroundColor(backgroundColor) },
                onPlayWhenReadyChanged = { playWhenReady -> videoPlayerState.updatePlayWhenReady(playWhenReady) },
            )

            // Top shade over the video
            MaterialTheme.colors
            // Throws if the theme's extra colours are not WalkExtraColors, because the gradient
            // needs playerGradient from that type.
            val topExtraColors = LocalExtraColors.current as? WalkExtraColors
                ?: throw IllegalStateException(
                    "No instance of " + WalkExtraColors::class.simpleName +
                        " provided. Check your ExtendedMaterialTheme declaration"
                )
            // A 60 dp band at the top of the video fades from playerGradient to transparent at 44%
            // alpha, and fillToConstraints stretches it to the video's width.
            Box(
                modifier = Modifier
                    .constrainAs(topGradientRef) {
                        top.linkTo(videoRef.top)
                        linkTo(start = videoRef.start, end = videoRef.end)
                        width = Dimension.fillToConstraints
                    }
                    .height(60.dp)
                    .background(
                        brush = Brush.verticalGradient(listOf(topExtraColors.playerGradient, Color.Transparent)),
                        alpha = 0.44F,
                    )
            )

            // Bottom shade over the video
            MaterialTheme.colors
            // Makes the same theme check as above, for the bottom band.
            val bottomExtraColors = LocalExtraColors.current as? WalkExtraColors
                ?: throw IllegalStateException(
                    "No instance of " + WalkExtraColors::class.simpleName +
                        " provided. Check your ExtendedMaterialTheme declaration"
                )
            // Mirrors the top band, fading from transparent up to playerGradient at the bottom
            // edge of the video.
            Box(
                modifier = Modifier
                    .constrainAs(bottomGradientRef) {
                        bottom.linkTo(videoRef.bottom)
                        linkTo(start = videoRef.start, end = videoRef.end)
                        width = Dimension.fillToConstraints
                    }
                    .height(60.dp)
                    .background(
                        brush = Brush.verticalGradient(listOf(Color.Transparent, bottomExtraColors.playerGradient)),
                        alpha = 0.44F,
                    )
            )

            // The timer shows only while a preview is running and nothing is being cast. A
            // non-null castDeviceName therefore hides it, and the device name takes over the
            // centre spot.
            AnimatedVisibility(
                visible = previewTimeMs != null && castDeviceName == null,
                modifier = Modifier.constrainAs(previewTimerRef) { centerTo(videoRef) },
                enter = fadeIn(),
                exit = fadeOut(),
                label = "Preview timer background animation",
            ) {
                PreviewTimer(
                    videoPlayerState = videoPlayerState,
                    previewTimeMs = previewTimeMs,
                    previewPosition = previewPosition,
                    durationMs = durationMs,
                )
            }

            // The crossfade is keyed on the device name itself, so a switch between two devices
            // also fades. A null name draws nothing, which fades the label out.
            Crossfade(
                targetState = castDeviceName,
                modifier = Modifier.constrainAs(castDeviceNameRef) { centerTo(videoRef) },
                label = "Cast Device name animation",
            ) { castName ->
                if (castName != null) {
                    CastDeviceName(deviceName = castName)
                }
            }

            // The controls receive controlsVisible itself, so they can hide themselves by writing
            // to it.
            Crossfade(
                targetState = controlsVisible.value,
                modifier = Modifier.constrainAs(playButtonRef) { centerTo(videoRef) },
                label = "Play button animation",
            ) { isVisible ->
                if (isVisible) {
                    PlaybackControls(
                        showControls = showControls,
                        onPlayClick = onPlayClick,
                        isCastEnabled = isCastEnabled,
                        onMuteClick = onMuteClick,
                        onSettingsClick = onSettingsClick,
                        controlsVisible = controlsVisible,
                    )
                }
            }

            // The button is visible when showControls is false, or when the user has revealed the
            // controls. For example, showControls=false with controlsVisible=false still gives
            // true, so in compact mode the button never hides.
            Crossfade(
                targetState = !showControls || controlsVisible.value,
                modifier = Modifier.constrainAs(muteButtonRef) {
                    top.linkTo(anchor)
                    start.linkTo(videoRef.start, margin = if (showControls) 4.dp else 0.dp)
                },
                label = "Mute button animation",
            ) { isVisible ->
                if (isVisible) {
                    MuteButton(onVolumeClick = onVolumeClick, isPlaying = isPlaying)
                }
            }

            // This has the same visibility rule as mute, but also needs a cast callback. The
            // button sits directly left of the fullscreen button rather than at the video edge.
            Crossfade(
                targetState = onCastClick != null && (!showControls || controlsVisible.value),
                modifier = Modifier.constrainAs(castButtonRef) {
                    top.linkTo(anchor)
                    end.linkTo(fullscreenButtonRef.start)
                },
                label = "Cast screen button cross fade animation",
            ) { isVisible ->
                if (isVisible && onCastClick != null) {
                    CastScreenButton(chromeCastState = chromeCastState, onCastClick = onCastClick)
                }
            }

            // This uses the same visibility rule as mute and is anchored to the right edge of the
            // video. The margin is 4 dp in controls mode and 0 dp otherwise.
            Crossfade(
                targetState = !showControls || controlsVisible.value,
                modifier = Modifier.constrainAs(fullscreenButtonRef) {
                    top.linkTo(anchor)
                    end.linkTo(videoRef.end, margin = if (showControls) 4.dp else 0.dp)
                },
                label = "Fullscreen button animation",
            ) { isVisible ->
                if (isVisible) {
                    FullscreenButton(
                        onFullscreenClick = onFullscreenClick,
                        onFullscreenToggle = onFullscreenToggle,
                        showControls = showControls,
                    )
                }
            }

            // The skip button is composed only while a preview time exists. It sits above the
            // progress bar in controls mode, and at the bottom of the video otherwise.
            if (previewTimeMs != null) {
                SkipPreviewButton(
                    modifier = Modifier.constrainAs(skipPreviewRef) {
                        bottom.linkTo(if (showControls) progressRef.top else videoRef.bottom)
                        end.linkTo(videoRef.end)
                    },
                    onClick = onPreviewClick,
                )
            }

            MaterialTheme.typography
            // Throws unless the theme supplies WalkExtraTypography, which provides the playerTitle
            // style.
            val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of " + WalkExtraTypography::class.simpleName +
                        " provided. Check your ExtendedMaterialTheme declaration"
                )
            // The title shares its bottom anchor rule with the skip button, so both rest on the
            // same line.
            Text(
                text = workoutTitle,
                modifier = Modifier.constrainAs(workoutTitleRef) {
                    bottom.linkTo(if (showControls) progressRef.top else videoRef.bottom)
                    start.linkTo(videoRef.start)
                },
                color = MaterialTheme.colors.d(),
                style = extraTypography.playerTitle,
            )

            // The exercise name appears only in controls mode. It is stacked on top of the title
            // and limited horizontally to the span from the progress start to the skip button's
            // start.
            Crossfade(
                targetState = showControls,
                modifier = Modifier.constrainAs(exerciseNameRef) {
                    bottom.linkTo(workoutTitleRef.top)
                    start.linkTo(progressRef.start)
                    end.linkTo(skipPreviewRef.start)
                },
                label = "Exercise name cross fade animation",
            ) { isVisible ->
                if (isVisible) {
                    ExerciseNameText(exerciseName = exerciseName)
                }
            }

            // The progress shows only in controls mode with at least one step, so an empty list
            // draws nothing. Its box stays anchored to the parent's bottom at full width either
            // way, because other elements link to its top.
            Crossfade(
                targetState = showControls && !progressSteps.isEmpty(),
                modifier = Modifier.constrainAs(progressRef) {
                    bottom.linkTo(parent.bottom)
                    linkTo(start = parent.start, end = parent.end)
                    width = Dimension.fillToConstraints
                },
                label = "Workout progress cross fade animation",
            ) { isVisible ->
                if (isVisible) {
                    WorkoutProgressSteps(
                        progress = progressWidth,
                        incompleteSectionsCount = totalSteps,
                        progressSteps = progressSteps,
                    )
                }
            }

            // If this pass produced a different helper set than before, for example because the
            // guideline moved between 0 dp and 4 dp, the caller is told so it can react to the new
            // layout.
            if (helpersHashCode != previousHelpersHashCode) {
                onLayoutChanged.invoke()
            }
        }
    }
}
