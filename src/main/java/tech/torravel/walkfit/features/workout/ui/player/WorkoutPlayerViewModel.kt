package tech.torravel.walkfit.features.workout.ui.player

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.chromecast.helper.ChromeCastHelper
import tech.torravel.walkfit.chromecast.model.ChromeCastSessionEvent
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.core.utils.ErrorLogger
import tech.torravel.walkfit.domain.providers.workout.WorkoutControllerProviderImpl
import tech.torravel.walkfit.domain_impl.tools.interactors.GetInstalledMusicAppsInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.audio_guider.IsWorkoutAudioGuidanceEnabledInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetWorkoutVideoFileInteractorImpl
import tech.torravel.walkfit.features.workout.ui.player.model.WorkoutPlayerEffect
import tech.torravel.walkfit.features.workout.ui.player.model.WorkoutPlayerEvent
import tech.torravel.walkfit.features.workout.ui.player.model.WorkoutPlayerState
import tech.torravel.walkfit.utils.AppErrorLogger

@Stable
@HiltViewModel
internal class WorkoutPlayerViewModel @Inject constructor(
    private val analyticsTracker: AppAnalyticsTracker,
    workoutControllerProvider: WorkoutControllerProviderImpl,
    private val isAudioGuidanceEnabledInteractor: IsWorkoutAudioGuidanceEnabledInteractorImpl,
    private val getWorkoutVideoFileInteractor: GetWorkoutVideoFileInteractorImpl,
    getInstalledMusicAppsInteractor: GetInstalledMusicAppsInteractorImpl,
    private val chromeCastHelper: ChromeCastHelper,
    private val errorLogger: AppErrorLogger,
    dispatcher: CoroutineDispatcher,
) : MviViewModel<WorkoutPlayerState, WorkoutPlayerEvent, WorkoutPlayerEffect>(
    WorkoutPlayerState.Initial,
    dispatcher,
) {

    private var screenJob: Job? = null
    private var pausedByScreen = false

    /**
     * Eagerly keeps the latest controller from construction on; null until the provider emits one,
     * so readers filter nulls or suspend in firstNotNull until a controller exists.
     */
    private val controllerFlow = workoutControllerProvider.controllerFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val workoutFlow = controllerFlow
        .filterNotNull()
        .flatMapLatest { it.workoutFlow }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    private val isActiveFlow = controllerFlow
        .filterNotNull()
        .flatMapLatest { it.isActiveFlow }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    private val audioGuidanceFlow = isAudioGuidanceEnabledInteractor.workoutPrefsManager
        .audioGuidanceEnabledPref()
        .asFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * The installed music apps are queried once, when the ViewModel is built; apps installed later
     * are not picked up.
     */
    private val musicAppsFlow = flowOf(getInstalledMusicAppsInteractor())
        .map { it.isNotEmpty() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * Never negative: with a warmup of 30s, a time of 12s gives 18s, and a time of 40s gives zero.
     */
    private val previewTimeLeftFlow = combine(
        controllerFlow.filterNotNull().flatMapLatest { it.timeFlow },
        workoutFlow.filterNotNull(),
    ) { currentTime, workout ->
        (workout.warmupTime - currentTime).coerceAtLeast(Duration.ZERO)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), Duration.ZERO)

    /**
     * While warmup time is left this is the time left; once it reaches zero it falls back to the
     * workout's full warmup time, and it is null only while no workout is known.
     */
    private val previewDurationFlow = combine(
        workoutFlow.map { it?.warmupTime },
        previewTimeLeftFlow,
    ) { fallbackDuration, checkedDuration ->
        checkedDuration.takeIf { it > Duration.ZERO } ?: fallbackDuration
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    // While a preview duration is known the full exercise duration is shown, otherwise the time left
    private val displayExerciseTimeLeftFlow = combine(
        previewDurationFlow,
        controllerFlow.filterNotNull().flatMapLatest { it.exerciseFlow },
    ) { duration, pair ->
        when {
            // predictedTime of the first element is the full exercise length; the second element
            // is the remaining time.
            duration != null -> pair?.first?.predictedTime
            else -> pair?.second
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Null cast events are dropped, so the null seed stays until the controller reports a real
     * one.
     */
    private val castStateFlow = controllerFlow
        .filterNotNull()
        .flatMapLatest { it.castSessionEvents }
        .filterNotNull()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    private val progressFlow = controllerFlow
        .filterNotNull()
        .flatMapLatest { it.progressFlow }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), 0 to 0f)

    private val mutableDialogOpen = MutableStateFlow(false)

    /**
     * Sets up the flows below once per ViewModel instance.
     */
    init {
        sendEvent(WorkoutPlayerEvent.SetUp)
    }

    override fun ModificationScope.handleEvent() {
        when (val event = this.event) {
            WorkoutPlayerEvent.SetUp -> {
                // flatMapLatest cancels the previous observeCastState flow whenever the exercise
                // or cast state changes.
                val chromeCastState = controllerFlow
                    .flatMapLatest { it?.castEvents ?: flowOf(null) }
                    .map { castEvent -> castEvent?.exercise }
                    .combine(castStateFlow) { exercise, castState ->
                        chromeCastHelper.observeCastState(exercise, castState)
                    }
                    .flatMapLatest { it }

                val videoFlow = chromeCastState
                    .map { castState -> getWorkoutVideoFileInteractor(castState) }
                    .flowOn(Dispatchers.Main)

                // combine emits nothing until every source has a value, so the state stays Initial
                // until both a cast state and a workout arrive. The list keeps this source order;
                // adding or reordering a source shifts every later position.
                collectFlow(
                    combine(
                        castStateFlow.filterNotNull(),
                        workoutFlow.filterNotNull(),
                        isActiveFlow,
                        audioGuidanceFlow,
                        musicAppsFlow,
                        displayExerciseTimeLeftFlow,
                        previewTimeLeftFlow,
                        previewDurationFlow,
                        progressFlow,
                        mutableDialogOpen,
                        chromeCastState,
                        videoFlow,
                    ) { values -> WorkoutPlayerEvent.DataUpdated(values.toList()) }
                )

                // Cast dialog visibility is turned into dialog events
                mapToEvents(
                    { isVisible: Boolean ->
                        if (isVisible) WorkoutPlayerEvent.CastDialogOpened else WorkoutPlayerEvent.CastDialogDismissed
                    },
                    chromeCastHelper.dialogVisibleFlow,
                )

                // Ending a cast session pauses the workout and starting one resumes it; each waits
                // for a controller.
                viewModelScope.launch(Dispatchers.Main) {
                    chromeCastHelper.sessionEvents.collect { sessionEvent ->
                        when (sessionEvent.type) {
                            ChromeCastSessionEvent.Type.ENDED -> controllerFlow.firstNotNull().pauseWorkout()
                            ChromeCastSessionEvent.Type.STARTED -> controllerFlow.firstNotNull().resumeWorkout()
                            else -> Unit
                        }
                    }
                }
            }

            is WorkoutPlayerEvent.DataUpdated -> changeState {
                WorkoutPlayerState.Loaded(event.values)
            }

            WorkoutPlayerEvent.NextExerciseClick -> {
                analyticsTracker.trackEventWithParams("tracker__next__click")
            }

            WorkoutPlayerEvent.VideoClick -> {
                analyticsTracker.trackEventWithParams("tracker__video__click")
            }

            WorkoutPlayerEvent.PauseClick -> launchTransaction {
                // Reads the current value before toggling; the analytics action names what is
                // about to happen, "pause" when active.
                val isActive = isActiveFlow.first()
                analyticsTracker.trackEventWithParams(
                    "tracker__video__click",
                    "action" to if (isActive) "pause" else "resume",
                )
                controllerFlow.firstNotNull().apply {
                    if (!isActive) resumeWorkout() else pauseWorkout()
                }
            }

            WorkoutPlayerEvent.SkipPreviewClick -> {
                analyticsTracker.trackEventWithParams("tracker__skip_preview__click")
                // Tracked at once, while the skip itself waits until a controller is available.
                launchTransaction {
                    controllerFlow.firstNotNull().skipPreview()
                }
            }

            WorkoutPlayerEvent.SoundClick -> launchTransaction {
                controllerFlow.firstNotNull().toggleSound()
            }

            WorkoutPlayerEvent.MusicClick -> {
                analyticsTracker.trackEventWithParams("tracker__music__click")
                sendEffect(WorkoutPlayerEffect.SelectMusic)
            }

            WorkoutPlayerEvent.LandscapeModeClick -> sendEffect(
                WorkoutPlayerEffect.SetLandscapeMode
            )

            // Back press leaves landscape the same way as the portrait button.
            WorkoutPlayerEvent.BackPressed,
            WorkoutPlayerEvent.PortraitModeClick -> sendEffect(WorkoutPlayerEffect.SetPortraitMode)

            WorkoutPlayerEvent.NextClick -> launchTransaction {
                controllerFlow.firstNotNull().nextExercise()
            }

            WorkoutPlayerEvent.PreviousClick -> launchTransaction {
                controllerFlow.firstNotNull().previousExercise()
            }

            WorkoutPlayerEvent.ScreenResumed -> {
                // Cancelling a pause job that has not run yet keeps it from setting pausedByScreen
                // after the screen is back.
                screenJob?.cancel()
                screenJob = null
                mutableDialogOpen.value = true
            }

            WorkoutPlayerEvent.ScreenPaused -> {
                screenJob = viewModelScope.launch {
                    pausedByScreen = true
                }
            }

            is WorkoutPlayerEvent.CastVideoClick -> {
                analyticsTracker.trackEventWithParams(
                    "tracker__button__click", "action" to "broadcasting"
                )
                chromeCastHelper.showCastDialog(event.context)
            }

            // Only an active workout is paused, and only then is the flag set, so dismissing the
            // dialog does not resume a workout the user had paused.
            WorkoutPlayerEvent.CastDialogOpened -> launchTransaction {
                val controller = controllerFlow.firstNotNull()
                if (controller.isActive()) {
                    controller.pauseWorkout()
                    pausedByScreen = true
                }
            }

            // Resumes only if the flag is set, whether by the dialog or by a screen pause, and
            // clears it so a repeated dismiss does not resume again.
            WorkoutPlayerEvent.CastDialogDismissed -> launchTransaction {
                if (pausedByScreen) {
                    controllerFlow.firstNotNull().resumeWorkout()
                    pausedByScreen = false
                }
            }

            is WorkoutPlayerEvent.LogVideoPlaybackException -> errorLogger.log(
                WorkoutVideoPlayerPlaybackException(
                    "Failed to play workout video: ${event.videoPath}",
                    event.exception,
                ),
                domain = ErrorLogger.Domain.WorkoutVideoPlayer,
            )
        }
    }
}
