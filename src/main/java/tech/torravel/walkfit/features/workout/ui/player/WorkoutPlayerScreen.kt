/*
 * Shows a workout video screen driven by a view model's state flow and its one-shot effects.
 * WorkoutPlayerScreen handles effects (fullscreen on or off, navigation home) and passes lifecycle
 * and back events to the model. Once the state is Data, it creates an ExoPlayer state and keeps it
 * in step through keyed LaunchedEffects: loading the video file, seeking to the elapsed time,
 * volume, and pause or resume. WorkoutPlayerScreenContent lays out the header, player and
 * next-exercise card, and turns every user action into a WorkoutPlayerEvent for model.handleEvent.
 * State flows down to the player and events flow back up to the model.
 */
package tech.torravel.walkfit.features.workout.ui.player

import android.content.res.Configuration
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.style.TextOverflow
import androidx.activity.compose.BackHandler
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.compose.ui.unit.dp
import java.io.File
import tech.torravel.exoplayer_compose.ExoPlayerState
import tech.torravel.exoplayer_compose.MediaSourceCreationUtils
import tech.torravel.exoplayer_compose.playbackExceptionFlow
import tech.torravel.exoplayer_compose.rememberExoPlayerState
import tech.torravel.fitapps_compose_core.utils.LifecycleEffect
import tech.torravel.fitapps_compose_core.utils.rememberDebounceAction
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.chromecast.model.ChromeCastState
import tech.torravel.walkfit.components_compose.GreyThemeSurface
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core_android.extensions.setFullscreen
import tech.torravel.walkfit.core_compose.rememberLifecycleHistoryObservingState
import tech.torravel.walkfit.features.workout.di.rememberWorkoutNavigator
import tech.torravel.walkfit.features.workout.ui.player.components.CastButton
import tech.torravel.walkfit.features.workout.ui.player.components.NextExerciseItem
import tech.torravel.walkfit.features.workout.ui.player.components.WorkoutVideoPlayer
import tech.torravel.walkfit.features.workout.ui.player.model.WorkoutPlayerEffect
import tech.torravel.walkfit.features.workout.ui.player.model.WorkoutPlayerEvent
import tech.torravel.walkfit.features.workout.ui.player.model.WorkoutPlayerState
import kotlin.time.Duration

@Composable
internal fun WorkoutPlayerScreen(
    modifier: Modifier = Modifier,
    model: WorkoutPlayerViewModel = hiltViewModel()
) {
    val uiState: WorkoutPlayerState by model.state.collectAsState()
    val historyObserverState = rememberLifecycleHistoryObservingState()
    val view = LocalView.current
    val navigator = rememberWorkoutNavigator()
    // Keyed on the configuration, so a rotation cancels and restarts effect collection, which also
    // cancels a pending ON_RESUME wait. Effects are handled one at a time, so while
    // SetLandscapeMode is suspended, later effects queue behind it.
    LaunchedEffect(LocalConfiguration.current) {
        model.effects.collect { effect ->
            when (effect) {
                WorkoutPlayerEffect.SetLandscapeMode -> {
                    // The observer is created before the fullscreen switch, and the collector then
                    // suspends until the lifecycle reports ON_RESUME.
                    val historyObserver = historyObserverState.createObserver()
                    view.setFullscreen(true)
                    historyObserver.awaitEvent(Lifecycle.Event.ON_RESUME)
                }
                WorkoutPlayerEffect.SetPortraitMode -> {
                    view.setFullscreen(false)
                }
                WorkoutPlayerEffect.SelectMusic -> {
                    navigator.navigateToHome()
                }
            }
        }
    }

    // Every lifecycle event of the host reaches the model through onLifecycleEvent.
    LifecycleEffect(onEvent = model::onLifecycleEvent)

    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

    // Back is intercepted only in landscape and handed to the model; in portrait the default back
    // handling applies.
    BackHandler(enabled = isLandscape) {
        model.onBackPressed()
    }

    // Nothing is drawn while the state is Initial; any other state is cast to Data, so a further
    // non-Data subtype would throw here.
    if (uiState != WorkoutPlayerState.Initial) {
        val data = uiState as WorkoutPlayerState.Data

        // The player state is remembered only inside this branch, so it exists only while Data is
        // shown.
        val state = rememberExoPlayerState()

        // Lets the Unit-keyed collector below read the latest path without restarting each time
        // the path changes.
        val currentVideoFilePath by rememberUpdatedState(data.videoFilePath)
        LaunchedEffect(Unit) {
            state.playbackExceptionFlow()
                .collect {
                    // Only the last path segment is logged, e.g. "/files/videos/squat.mp4" becomes
                    // "squat.mp4"; a null path logs null.
                    val videoPath = currentVideoFilePath?.split("/")?.last()
                    model.handleEvent(WorkoutPlayerEvent.LogVideoPlaybackException(videoPath, it))
                }
        }

        // Runs again whenever the path changes. A path loads a new local file source, and null
        // stops playback.
        LaunchedEffect(key1 = data.videoFilePath) {
            val videoFilePath = data.videoFilePath
            if (videoFilePath != null) {
                val context = state.context
                state.mediaSources = listOf(
                    MediaSourceCreationUtils.createMediaSource2(
                        uri = Uri.fromFile(File(videoFilePath)),
                        factory = DefaultDataSource.Factory(
                            context,
                            DefaultHttpDataSource.Factory().setUserAgent("fitapps_player")
                        ),
                        clippingConfiguration = null,
                    )
                )
                // Clears the previous source's exception so it is not carried over to the new
                // video.
                state.playbackException.value = null
                // The running flag decides whether the new source starts at once or is only made
                // ready.
                if (data.isVideoWorkoutRunning) {
                    state.prepareAndPlay()
                } else {
                    state.prepare()
                }
            } else {
                state.stop()
            }
        }

        // Recomputed for every new data object, but the value only changes when the cast state
        // enters or leaves CONNECTED.
        val isConnected = remember(data) {
            data.chromecastState == ChromeCastState.CONNECTED
        }

        // Runs on first composition and on each connect or disconnect. While casting, the local
        // video is rewound to the start. Otherwise it is moved to the point that matches the time
        // already spent on the preview or exercise.
        LaunchedEffect(isConnected) {
            if (isConnected) {
                state.seekTo(0L)
                return@LaunchedEffect
            }
            // Skipped when the length is unknown or zero, which also keeps the modulo below from
            // dividing by zero.
            val totalDuration = state.playbackInfo.value?.totalDuration
            if (totalDuration != null && totalDuration > 0) {
                val previewDuration = data.previewDuration

                // Zero or negative times left count as absent, so a finished countdown gives no
                // position.
                val previewTimeLeft =
                    data.previewTimeLeft
                        ?.takeIf { it.isPositive() }

                val exerciseDuration = data.exerciseDuration

                val exerciseTimeLeft =
                    data.exerciseTimeLeft
                        ?.takeIf { it.isPositive() }

                // Preview timing wins over exercise timing when both are present; if neither pair
                // is complete, no seek happens.
                val timeForPassedLocal =
                    if (previewDuration != null && previewTimeLeft != null)
                        previewDuration.minus(previewTimeLeft)
                    else if (exerciseDuration != null && exerciseTimeLeft != null)
                        exerciseDuration.minus(exerciseTimeLeft)
                    else null

                if (timeForPassedLocal != null) {
                    val seekTo = when {
                        // Elapsed time wraps around the video length, since the clip may be
                        // shorter than the exercise. With 25 s elapsed and a 10,000 ms video,
                        // 25,000 rem 10,000 gives 5,000 ms. Zero or negative elapsed time seeks to
                        // 0.
                        timeForPassedLocal.isPositive() -> timeForPassedLocal.inWholeMilliseconds.rem(totalDuration)
                        else -> 0L
                    }
                    state.seekTo(seekTo)
                }
            }
        }

        LaunchedEffect(key1 = data.isSoundEnabled) {
            // Sound on plays at 0.8 volume; sound off mutes the player but keeps it playing.
            state.setVolume(if (data.isSoundEnabled) 0.8f else 0f)
        }

        // Also runs on first composition, so the player starts paused or resumed to match the
        // flag.
        LaunchedEffect(key1 = data.isVideoWorkoutRunning) {
            if (data.isVideoWorkoutRunning) {
                state.resume()
            } else {
                state.pause()
            }
        }

        // Fires only when the preview countdown is exactly zero. The player is made ready again
        // and plays only if the workout is running. Null or positive values do nothing.
        LaunchedEffect(key1 = data.previewTimeLeft) {
            if (data.previewTimeLeft == Duration.ZERO) {
                if (data.isVideoWorkoutRunning) {
                    state.prepareAndPlay()
                } else {
                    state.prepare()
                }
            }
        }

        // The content fades and slides up from the bottom when a non-blank path exists, and leaves
        // the same way when the path becomes null or blank.
        AnimatedVisibility(
            visible = !data.videoFilePath.isNullOrBlank(),
            enter = fadeIn() + slideInVertically(initialOffsetY = { it }),
            exit = fadeOut() + slideOutVertically(targetOffsetY = { it })
        ) {
            WorkoutPlayerScreenContent(state, data, model::handleEvent, modifier)
        }
    }
}

/**
 * Draws a title row with an optional cast button (portrait only), the video player filling the
 * remaining height, and a next-exercise card (portrait only). Every callback is wrapped into a
 * WorkoutPlayerEvent and passed to onEvent; this function holds no state of its own apart from
 * remembered values.
 */
@Composable
fun WorkoutPlayerScreenContent(
    state: ExoPlayerState,
    data: WorkoutPlayerState.Data,
    onEvent: (WorkoutPlayerEvent) -> Unit,
    modifier: Modifier,
) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    val isLandscape = remember(configuration.orientation) {
        configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    GreyThemeSurface(
        modifier = modifier.fillMaxSize(),
    ) {
        // System bar padding is applied only in portrait; in landscape the content fills the whole
        // window.
        Column(
            modifier = if (!isLandscape) Modifier.statusBarsPadding().navigationBarsPadding()
            else Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (!isLandscape) {
                Row(
                    modifier = Modifier.height(52.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Throws if the theme does not provide WalkExtraTypography; the colors below
                    // follow the same rule.
                    val typography = LocalExtraTypography.current as? WalkExtraTypography
                        ?: throw IllegalStateException(
                            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                        )
                    Text(
                        text = data.exerciseName,
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .weight(1f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = typography.titleSmall,
                    )
                    // The cast button appears only when the cast state is neither UNAVAILABLE nor
                    // UNKNOWN_STATE; otherwise a 16 dp spacer keeps the title off the edge.
                    when (data.chromecastState) {
                        ChromeCastState.UNAVAILABLE, ChromeCastState.UNKNOWN_STATE -> {
                            Spacer(modifier = Modifier.width(16.dp))
                        }
                        else -> {
                            // The cast tap is wrapped in rememberDebounceAction, as are the
                            // previous, next and cast-video actions of the player.
                            val onCastClick = rememberDebounceAction { onEvent(WorkoutPlayerEvent.CastVideoClick(context)) }
                            val colors = LocalExtraColors.current as? WalkExtraColors
                                ?: throw IllegalStateException(
                                    "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                                )
                            CastButton(
                                state = data.chromecastState,
                                onClick = onCastClick,
                                modifier = Modifier.padding(start = 10.dp),
                                color = colors.icon,
                            )
                        }
                    }
                }
            }
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // Width over height, capped at 0.83. A 360 by 640 dp box gives 0.5625; an 800 by
                // 400 dp box gives 2.0, which is capped to 0.83. Null when either side is zero.
                val goodRatio = remember(isLandscape, maxWidth, maxHeight) {
                    if (maxWidth > 0.dp && maxHeight > 0.dp) {
                        (maxWidth / maxHeight).coerceAtMost(0.83f)
                    } else {
                        null
                    }
                }
                // The preview flag is true only while previewTimeLeft is positive. Cast
                // availability uses the same rule as the header button.
                WorkoutVideoPlayer(
                    exoPlayerState = state,
                    exerciseName = data.exerciseName,
                    currentExerciseSubtitle = data.castDeviceName,
                    currentPosition = data.exerciseTimeLeft,
                    isPreview = data.previewTimeLeft?.isPositive() == true,
                    isControlsVisible = data.isSoundEnabled,
                    onSoundClick = { onEvent(WorkoutPlayerEvent.SoundClick) },
                    onMusicClick = { onEvent(WorkoutPlayerEvent.MusicClick) },
                    isCastAvailable = data.chromecastState != ChromeCastState.UNAVAILABLE &&
                        data.chromecastState != ChromeCastState.UNKNOWN_STATE,
                    duration = data.previewDuration,
                    videoBufferedPosition = data.previewTimeLeft,
                    onPauseClick = { onEvent(WorkoutPlayerEvent.PauseClick) },
                    onVideoClick = { onEvent(WorkoutPlayerEvent.VideoClick) },
                    landscapeClick = { onEvent(WorkoutPlayerEvent.LandscapeModeClick) },
                    portraitClick = { onEvent(WorkoutPlayerEvent.PortraitModeClick) },
                    onSkipPreviewClick = { onEvent(WorkoutPlayerEvent.SkipPreviewClick) },
                    onPreviousClick = if (data.isPreviousEnabled) {
                        // When isPreviousEnabled is false a null callback is passed; the next
                        // action follows the same rule.
                        rememberDebounceAction { onEvent(WorkoutPlayerEvent.PreviousClick) }
                    } else {
                        null
                    },
                    onNextClick = if (data.isNextEnabled) {
                        rememberDebounceAction { onEvent(WorkoutPlayerEvent.NextClick) }
                    } else {
                        null
                    },
                    castVideoClick = rememberDebounceAction { onEvent(WorkoutPlayerEvent.CastVideoClick(context)) },
                    // Without a measured box the video's own ratio is used
                    aspectRatio = goodRatio ?: state.videoAspectRatio,
                    exerciseCount = data.exercisePosition,
                    sectionWeights = data.sectionWeights,
                    chromeCastState = data.chromecastState,
                    modifier = Modifier.fillMaxSize(),
                    fixedAspectRatio = null,
                )
            }
            // Copied into a local value so the null check below smart-casts it.
            val nextExerciseData = data.nextExerciseData
            // The next-exercise card is shown only in portrait and only when there is a next
            // exercise.
            if (!isLandscape && nextExerciseData != null) {
                NextExerciseItem(
                    data = nextExerciseData,
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    onClick = { onEvent(WorkoutPlayerEvent.NextExerciseClick) },
                )
            }
        }
    }
}
