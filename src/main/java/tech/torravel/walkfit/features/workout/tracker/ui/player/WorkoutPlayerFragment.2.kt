/*
 * Shows a workout exercise video player as a Compose screen and keeps a VideoPlayerState in step
 * with the WorkoutPlayerViewModel's state. WorkoutPlayerScreen collects the view model's state and
 * one-off effects, sends lifecycle and back-press events back to it, and turns each changed state
 * field into calls on VideoPlayerState, such as loading a file, seeking after casting stops,
 * muting, repeating and releasing. WorkoutPlayerScreenContent only lays out the title, the player
 * and the next-exercise card. It forwards every user action as a WorkoutPlayerEvent through
 * onEvent, so all decisions stay in the view model. Nothing is drawn until the state leaves
 * Initial.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.b
import androidx.compose.foundation.layout.c
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import tech.torravel.fitapps_compose_core.utils.LifecycleEffect
import tech.torravel.fitapps_compose_core.utils.SideEffect
import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.chromecast.model.ChromeCastState
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.video.VideoFile
import tech.torravel.walkfit.components_compose.video.VideoPlayerState
import tech.torravel.walkfit.core_android.extensions.setLandscapeMode
import tech.torravel.walkfit.core_compose.rememberLifecycleObserver
import tech.torravel.walkfit.features.workout.tracker.ui.player.components.NextExerciseItem
import tech.torravel.walkfit.features.workout.tracker.ui.player.components.WorkoutVideoPlayer
import tech.torravel.walkfit.features.workout.tracker.ui.player.model.WorkoutPlayerEffect
import tech.torravel.walkfit.features.workout.tracker.ui.player.model.WorkoutPlayerEvent
import tech.torravel.walkfit.features.workout.tracker.ui.player.model.WorkoutPlayerState

@Composable
internal fun WorkoutPlayerScreen(
    modifier: Modifier = Modifier,
    model: WorkoutPlayerViewModel = hiltViewModel(),
) {
    val state by model.state.collectAsState()
    val lifecycleState = rememberLifecycleObserver()
    val view = LocalView.current
    val configuration = LocalConfiguration.current

    // Keyed on the configuration, so an orientation change cancels and restarts the effect
    // collection. The SetLandscapeMode branch waits for ON_RESUME before the collector takes the
    // next effect, so effects sent while the rotation recreates the screen are held back.
    LaunchedEffect(configuration) {
        model.effects.collect { effect ->
            when (effect) {
                WorkoutPlayerEffect.SetLandscapeMode -> {
                    val observer = lifecycleState.observer
                    view.setLandscapeMode(isLandscapeMode = true)
                    observer.awaitEvent(Lifecycle.Event.ON_RESUME)
                }

                WorkoutPlayerEffect.SetPortraitMode -> {
                    view.setLandscapeMode(isLandscapeMode = false)
                }
            }
        }
    }

    // Reports only resume and pause to the view model and ignores the other lifecycle events.
    LifecycleEffect { event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> model.handleEvent(WorkoutPlayerEvent.ScreenResumed)
            Lifecycle.Event.ON_PAUSE -> model.handleEvent(WorkoutPlayerEvent.ScreenPaused)
            else -> Unit
        }
    }

    // The system back press is taken over fully, and the view model decides whether to leave the
    // screen.
    BackHandler { model.handleEvent(WorkoutPlayerEvent.BackPressed) }

    when (val currentState = state) {
        WorkoutPlayerState.Initial -> Unit
        is WorkoutPlayerState.Data -> {
            val videoPlayerState: VideoPlayerState = currentState.videoPlayerState
            // Holds the URL of the last loaded local file and is saved across recreation, so a
            // rotation does not reload a local video that is already loaded.
            var currentVideoFileUrl by rememberSaveable { mutableStateOf("") }

            // Reloads the player when the file changes. A non-local file has no URL, so it always
            // reloads, while a local file reloads only when its URL differs from the stored one.
            SideEffect(currentState.videoFile) {
                val local = currentState.videoFile as? VideoFile.LocalFile
                val newVideoFileUrl = local?.videoUrl

                if (newVideoFileUrl == null || newVideoFileUrl != currentVideoFileUrl) {
                    videoPlayerState.loadVideo(
                        newFile = currentState.videoFile,
                        isVideoWorkoutRunning = currentState.isVideoWorkoutRunning
                    )
                    currentVideoFileUrl = newVideoFileUrl.orEmpty()
                }
            }

            // Recomputed for each new state object, but the SideEffect below runs only when the
            // boolean itself flips.
            val isCasting = remember(currentState) {
                currentState.chromecastState == ChromeCastState.CONNECTED
            }
            // When casting starts, the local player is rewound to 0. When casting ends and the
            // player's b() is above 0, the player seeks to the elapsed time computed below.
            SideEffect(isCasting) {
                val wrapper = videoPlayerState.playerWrapper

                if (isCasting) {
                    wrapper.player?.seekTo(0)
                    wrapper.notifyPlaybackInfo()
                } else {
                    val remotePlayer = wrapper.player

                    if (remotePlayer != null && remotePlayer.b() > 0) {
                        val previewDuration = currentState.previewDurationMillis
                        // A time left of 0 or null counts as no preview, so the exercise elapsed
                        // time is used instead.
                        val previewTimeLeft = currentState.previewTimeLeft?.takeIf { it > 0 }

                        // exerciseTimeLeft is in seconds, for example 30 becomes 30000 ms, to
                        // match exerciseDuration in the subtraction below.
                        val exerciseTimeLeft = currentState.exerciseTimeLeft
                            ?.toDuration(DurationUnit.SECONDS)
                            ?.inWholeMilliseconds
                            ?.takeIf { it > 0 }

                        // Elapsed time of the preview, or of the exercise when there is no preview
                        val previewProgress =
                            if (previewDuration != null && previewTimeLeft != null) {
                                previewDuration - previewTimeLeft
                            } else null
                        val exerciseProgress =
                            if (currentState.exerciseDuration != null && exerciseTimeLeft != null) {
                                currentState.exerciseDuration - exerciseTimeLeft
                            } else null

                        // Example: previewDurationMillis 10000 and previewTimeLeft 4000 give a
                        // progress of 6000, and a b() of 15000 then seeks to 15000 % 6000 = 3000.
                        // When both progress values are null, no seek happens.
                        val seekTime = (previewProgress ?: exerciseProgress)?.takeIf { it > 0 }?.let { progress ->
                            remotePlayer.b() % progress
                        }

                        if (seekTime != null) {
                            wrapper.player?.seekTo(seekTime)
                            wrapper.notifyPlaybackInfo()
                        }
                    }
                }
            }

            // Whether the player starts playing once ready follows the sound setting.
            SideEffect(currentState.isSoundEnabled) {
                videoPlayerState.setPlayWhenReady(currentState.isSoundEnabled)
            }

            // A running active part plays muted, and otherwise the player retries with sound not
            // muted. This runs only when isVideoWorkoutRunning changes.
            SideEffect(currentState.isVideoWorkoutRunning) {
                if (currentState.isVideoWorkoutRunning) videoPlayerState.play()
                else videoPlayerState.retry()
                videoPlayerState.setMuted(currentState.isVideoWorkoutRunning)
            }

            var progress by remember { mutableIntStateOf(0) }

            LaunchedEffect(currentState.nextExerciseData) {
                progress = currentState.initialPreviewPosition ?: 0
            }

            // Acts only when the preview time reaches exactly 0, and not on null. At that point
            // repeat is turned off, then the player is reset if the active part is running or
            // released if it is not.
            SideEffect(currentState.previewTimeLeft) {
                if (currentState.previewTimeLeft == 0L) {
                    videoPlayerState.setRepeat(false)

                    if (currentState.isVideoWorkoutRunning) {
                        videoPlayerState.reset()
                    } else {
                        videoPlayerState.release()
                    }
                }
            }

            // The whole content slides up from its own full height and fades in once a video file
            // exists, and it leaves the same way when the file becomes VideoFile.EMPTY.
            AnimatedVisibility(
                visible = currentState.videoFile != VideoFile.EMPTY,
                enter = fadeIn() + slideInVertically { it },
                exit = fadeOut() + slideOutVertically { it },
            ) {
                // The method reference is remembered per model, so the content receives the same
                // lambda instance on each recomposition.
                val handleEvent = remember(model) { model::handleEvent }

                WorkoutPlayerScreenContent(
                    videoPlayerState = videoPlayerState,
                    state = currentState,
                    onEvent = handleEvent,
                    modifier = modifier,
                )
            }
        }
    }
}

/**
 * Lays out the screen without state of its own apart from remembered handlers. In portrait it
 * shows the exercise title, the player and the next-exercise card. In landscape it shows only the
 * player.
 */
@Composable
internal fun WorkoutPlayerScreenContent(
    videoPlayerState: VideoPlayerState,
    state: WorkoutPlayerState.Data,
    onEvent: (WorkoutPlayerEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    // Recomputed only when the orientation changes, not on other configuration changes.
    val isLandscapeMode = remember(configuration.orientation) {
        configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    ThemedSurface(modifier = modifier.fillMaxSize()) {
        Column(
            // Window insets paddings
            modifier = Modifier
                .c()
                .b()
        ) {
            if (!isLandscapeMode) {
                MaterialTheme.typography
                // Fails fast with IllegalStateException when the theme does not provide a
                // WalkExtraTypography, because the title style comes from it.
                val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraTypography::class.simpleName} provided. " +
                            "Check your ExtendedMaterialTheme declaration"
                    )

                Text(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    text = state.exerciseName,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = extraTypography.title,
                )
            }

            // weight(1f) gives the player all the height left over after the title and the
            // next-exercise card.
            BoxWithConstraints(
                modifier = Modifier
                    .padding(top = if (isLandscapeMode) 0.dp else 12.dp)
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // The width-to-height ratio is capped at 0.83. For example, 360×300 dp gives 1.2,
                // which is capped to 0.83, and 360×600 dp gives 0.6. A zero height yields null so
                // that no division by zero happens.
                val ratio = remember(isLandscapeMode, maxWidth, maxHeight) {
                    if (maxHeight == 0.dp) {
                        null
                    } else {
                        (maxWidth / maxHeight).coerceAtMost(0.83f)
                    }
                }

                // Orientation, navigation and cast clicks are wrapped by debounceAction, while
                // sound, pause, video and skip clicks are passed through directly.
                val onLandscapeClick = debounceAction(
                    remember(onEvent) { { onEvent(WorkoutPlayerEvent.LandscapeModeClick) } }
                )

                val onPortraitClick = debounceAction(
                    remember(onEvent) { { onEvent(WorkoutPlayerEvent.PortraitModeClick) } }
                )

                // Is null when going back is not allowed, so WorkoutVideoPlayer receives no
                // handler for it. The next and cast handlers follow the same rule.
                val onPrevClick = if (state.isPreviousEnabled) {
                    debounceAction(remember(onEvent) { { onEvent(WorkoutPlayerEvent.PreviousClick) } })
                } else {
                    null
                }

                val onNextClick = if (state.isNextEnabled) {
                    debounceAction(remember(onEvent) { { onEvent(WorkoutPlayerEvent.NextClick) } })
                } else {
                    null
                }

                // Offered only when isOnlyFitness is true. This handler is not remembered because
                // it captures the current context for CastVideoClick.
                val castClick = if (state.isOnlyFitness) {
                    debounceAction { onEvent(WorkoutPlayerEvent.CastVideoClick(context)) }
                } else {
                    null
                }

                val onSoundClick = remember(onEvent) {
                    { onEvent(WorkoutPlayerEvent.SoundClick) }
                }

                val onPauseClick = remember(onEvent) {
                    { onEvent(WorkoutPlayerEvent.PauseClick) }
                }

                val onVideoClick = remember(onEvent) {
                    { onEvent(WorkoutPlayerEvent.VideoClick) }
                }

                val onSkipPreviewClick = remember(onEvent) {
                    { onEvent(WorkoutPlayerEvent.SkipPreviewClick) }
                }

                WorkoutVideoPlayer(
                    playerState = videoPlayerState,
                    exerciseName = state.exerciseName,
                    castDeviceName = state.castDeviceName,
                    exerciseTimeLeftSeconds = state.exerciseTimeLeft,
                    isSoundOn = state.isSoundEnabled,
                    onSoundClick = onSoundClick,
                    isActivePartRunning = state.isVideoWorkoutRunning,
                    previewDurationMillis = state.previewDurationMillis,
                    previewTimeLeft = state.previewTimeLeft,
                    onPauseClick = onPauseClick,
                    onVideoClick = onVideoClick,
                    onLandscapeClick = onLandscapeClick,
                    onPortraitClick = onPortraitClick,
                    onSkipPreviewClick = onSkipPreviewClick,
                    onPrevClick = onPrevClick,
                    onNextClick = onNextClick,
                    onCastClick = castClick,
                    progress = state.progress,
                    currentExerciseIndex = state.exercisePosition,
                    sectionWeights = state.sectionWeights,
                    chromecastState = state.chromecastState,
                    modifier = Modifier.fillMaxSize(),
                    initialPreviewPosition = state.initialPreviewPosition,
                    aspectRatio = ratio,
                )
            }

            // The next-exercise card appears in portrait only. A click on it sends
            // NextExerciseClick, which is a separate event from the player's NextClick.
            if (!isLandscapeMode) {
                val onItemClick = remember(onEvent) {
                    { onEvent(WorkoutPlayerEvent.NextExerciseClick) }
                }

                NextExerciseItem(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    data = state.nextExerciseData,
                    onItemClick = onItemClick,
                )
            }
        }
    }
}
