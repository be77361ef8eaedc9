/*
 * Drives a workout player screen by merging a workout controller's streams, a sound preference,
 * the installed music apps and the cast helper into one state. Each stream is turned into a
 * StateFlow with stateIn; the SetUp event combines them into a DataUpdated event, and DataUpdated
 * builds WorkoutPlayerState.Data with progress, section widths and the next exercise. Button
 * events are tracked in analytics, forwarded to the controller, or turned into orientation and
 * music effects. Screen resume and pause set a flag that gates local video playback. Opening the
 * cast dialog pauses a running workout, and closing it resumes only a workout that opening paused;
 * cast session start and end resume and pause it.
 */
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
import tech.torravel.walkfit.chromecast.model.ChromeCastState
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.WorkoutWithExercises
import tech.torravel.walkfit.common.models.workout.enums.WorkoutState
import tech.torravel.walkfit.features.workout.models.ExerciseData
import kotlinx.collections.immutable.toPersistentList
import androidx.lifecycle.Lifecycle

/**
 * Starts in WorkoutPlayerState.Initial and hands the injected dispatcher to MviViewModel. The
 * provider and the music apps interactor are used only while the fields below are initialised, so
 * they are not kept as fields.
 */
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

    /**
     * The job that ScreenPaused launches to clear the UI-active flag. ScreenResumed cancels it and
     * sets it back to null.
     */
    private var screenJob: Job? = null
    /**
     * Set only in CastDialogOpened, when that handler paused a running workout.
     * CastDialogDismissed reads it and clears it, so one dismiss resumes at most once per such
     * pause.
     */
    private var pausedByScreen = false

    /**
     * Eagerly starts collecting when the view model is built and holds null until the provider
     * emits a controller. Every derived flow filters out that null, and flatMapLatest moves each
     * of them to the newest controller.
     */
    private val controllerFlow = workoutControllerProvider.serviceFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * WhileSubscribed collects the controller's workout only while something subscribes, here the
     * SetUp combine and progressFlow. The null seed is filtered out before use.
     */
    private val workoutFlow = controllerFlow
        .filterNotNull()
        .flatMapLatest { it.workoutWithExercises }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * The seed is false. PauseClick reads the current value with first(), so until the controller
     * reports, a click counts as "not running" and calls resumeWorkout.
     */
    private val isActiveFlow = controllerFlow
        .filterNotNull()
        .flatMapLatest { it.isWorkoutRunningFlow() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * Follows the stored audio guidance preference and shows it on screen as isSoundEnabled. It
     * starts as false until the preference emits.
     */
    private val audioGuidanceFlow = isAudioGuidanceEnabledInteractor.workoutPrefsManager
        .isAudioGuidanceEnabled
        .updates()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * flowOf takes a value that is already computed, so the interactor runs once, while the view
     * model is built. The flag is true when it returns at least one app, and apps installed later
     * are not seen.
     */
    private val musicAppsFlow = flowOf(getInstalledMusicAppsInteractor())
        .map { it.isNotEmpty() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * The controller's current exercise. It is null at first, and the combines below that need it
     * filter that null out.
     */
    private val currentExerciseFlow = controllerFlow
        .filterNotNull()
        .flatMapLatest { it.currentExerciseFlow }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * The time left of the current exercise's intro (its preview), never negative; zero when it
     * has no intro running.
     */
    private val previewTimeLeftFlow = controllerFlow.filterNotNull()
        .flatMapLatest { it.periodsManager.introTimeLeftFlow }
        .map { (it?.second ?: Duration.ZERO).coerceAtLeast(Duration.ZERO) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), Duration.ZERO)

    /**
     * While intro time is left this is the time left; once it reaches zero it falls back to the
     * current exercise's full intro time, and it is null when the exercise has no intro.
     */
    private val previewDurationFlow = combine(
        currentExerciseFlow.map { it?.introDuration },
        previewTimeLeftFlow,
    ) { fallbackDuration, checkedDuration ->
        checkedDuration.takeIf { it > Duration.ZERO } ?: fallbackDuration
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    // While a preview duration is known the full exercise duration is shown, otherwise the time left
    private val displayExerciseTimeLeftFlow = combine(
        previewDurationFlow,
        controllerFlow.filterNotNull().flatMapLatest { it.timeFlow },
    ) { duration, pair ->
        when {
            // previewDurationFlow is null only when no intro time is left and the current exercise
            // has no introDuration, and also at its seed. For example, with 5 s of intro left it
            // is 5 s, so the full predictedTime of pair.first is shown. With no intro and nothing
            // left it is null, so pair.second, the time left, is shown.
            duration != null -> pair?.first?.predictedTime
            else -> pair?.second
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * The null seed stays until the cast framework reports a state.
     */
    private val castStateFlow = chromeCastHelper.state
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /** The name of the device a cast session runs on; null when none has started or it ended. */
    private val castDeviceNameFlow = chromeCastHelper.castSessionEvents
        .map { event -> event.deviceName.takeIf { event.type == ChromeCastSessionEvent.Type.STARTED } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /** The current exercise's index and the number of exercises. */
    private val progressFlow = combine(workoutFlow.filterNotNull(), currentExerciseFlow.filterNotNull()) { workout, exercise ->
        workout.exercises.indexOf(exercise) to workout.exercises.size
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), 0 to 0)

    /**
     * Despite its name, this holds whether the screen is resumed. It is true after ScreenResumed
     * and false after ScreenPaused, and it reaches the state as isUiActive. It starts false, so
     * local video does not run until the first resume.
     */
    private val mutableDialogOpen = MutableStateFlow(false)

    /**
     * SetUp is sent once for each instance, so its collectors and the cast session coroutine are
     * set up only once.
     */
    init {
        sendEvent(WorkoutPlayerEvent.SetUp)
    }

    /**
     * Handles every WorkoutPlayerEvent. Controller calls run in launchTransaction and take the
     * controller from controllerFlow with firstNotNull.
     */
    override fun ModificationScope.handleEvent() {
        when (val event = this.event) {
            // combine over twelve flows gives its values as one array of Any?, so each value is
            // cast back by its position.
            WorkoutPlayerEvent.SetUp -> {
                // combine emits nothing until every source has a value, so the state stays Initial
                // until a cast state, a workout and its current exercise arrive. The list keeps this
                // source order; adding or reordering a source shifts every later position.
                collectFlow(
                    combine(
                        castStateFlow.filterNotNull(),
                        workoutFlow.filterNotNull(),
                        currentExerciseFlow.filterNotNull(),
                        isActiveFlow,
                        audioGuidanceFlow,
                        musicAppsFlow,
                        displayExerciseTimeLeftFlow,
                        previewTimeLeftFlow,
                        previewDurationFlow,
                        progressFlow,
                        mutableDialogOpen,
                        castDeviceNameFlow,
                    ) { values ->
                        @Suppress("UNCHECKED_CAST")
                        WorkoutPlayerEvent.DataUpdated(
                            chromecastState = values[0] as ChromeCastState,
                            workout = values[1] as WorkoutWithExercises,
                            currentExercise = values[2] as WorkoutExercise,
                            isWorkoutRunning = values[3] as Boolean,
                            isSoundEnabled = values[4] as Boolean,
                            isMusicEnabled = values[5] as Boolean,
                            exerciseTimeLeft = values[6] as Duration?,
                            previewTimeLeft = values[7] as Duration?,
                            previewDurationMillis = values[8] as Duration?,
                            progress = values[9] as Pair<Int, Int>,
                            isUiActive = values[10] as Boolean,
                            castDeviceName = values[11] as String?,
                        )
                    }
                )

                // Cast dialog visibility is turned into dialog events
                collectEvents(
                    { isVisible: Boolean ->
                        if (isVisible) WorkoutPlayerEvent.CastDialogOpened else WorkoutPlayerEvent.CastDialogDismissed
                    },
                    chromeCastHelper.dialogVisible,
                )

                // The coroutine lives in viewModelScope, runs on Main and is separate from the
                // state combine. castDeviceNameFlow collects the same session events on its own.
                viewModelScope.launch(Dispatchers.Main) {
                    chromeCastHelper.castSessionEvents.collect { sessionEvent ->
                        when (sessionEvent.type) {
                            // Ending a cast session pauses the workout whatever its state, and
                            // starting one resumes it. pausedByScreen is left as it is.
                            ChromeCastSessionEvent.Type.ENDED -> controllerFlow.firstNotNull().pauseWorkout()
                            ChromeCastSessionEvent.Type.STARTED -> controllerFlow.firstNotNull().resumeWorkout()
                            else -> Unit
                        }
                    }
                }
            }

            is WorkoutPlayerEvent.DataUpdated -> changeState {
                // position comes from indexOf. It is -1 when the current exercise is not in the
                // list, and it gives the 0 to 0 seed before data arrives.
                val exercises = event.workout.exercises
                val (position, count) = event.progress
                // getOrNull gives null after the last exercise, so nextExerciseData is null there.
                // At position -1 it picks the first exercise.
                val next = exercises.getOrNull(position + 1)
                // The video file is looked up again on each DataUpdated, and there is no path when
                // videoUrl is null. Example: position 2 of 5 gives progress 3/5 = 0.6, with both
                // previous and next enabled. Position 4 of 5 gives progress 1.0 with next
                // disabled. An exercise of 0.5 s has 0 whole seconds and gets weight 1. With count
                // 0, progress is 0f and neither button is enabled.
                WorkoutPlayerState.Data(
                    videoFilePath = event.currentExercise.videoUrl
                        ?.let { getWorkoutVideoFileInteractor.getVideoFile(it).absolutePath },
                    exerciseName = event.currentExercise.name,
                    exerciseDuration = event.currentExercise.predictedTime,
                    // The local video plays only while the workout runs on an active screen and
                    // nothing is cast.
                    isVideoWorkoutRunning = event.isWorkoutRunning && event.isUiActive &&
                        event.chromecastState != ChromeCastState.CONNECTED,
                    isWorkoutRunning = event.isWorkoutRunning,
                    isSoundEnabled = event.isSoundEnabled,
                    isMusicEnabled = event.isMusicEnabled,
                    exerciseTimeLeft = event.exerciseTimeLeft,
                    previewTimeLeft = event.previewTimeLeft,
                    previewDuration = event.previewDurationMillis,
                    nextExerciseData = next?.let { ExerciseData(it.id, it.name, it.predictedTime, it.preview, it.pace) },
                    // One section per exercise, as wide as its length (at least one second)
                    sectionWeights = exercises
                        .map { it.predictedTime.inWholeSeconds.coerceAtLeast(1L).toFloat() }
                        .toPersistentList(),
                    exercisePosition = position,
                    progress = if (count > 0) (position + 1f) / count else 0f,
                    isPreviousEnabled = position > 0,
                    isNextEnabled = position < count - 1,
                    chromecastState = event.chromecastState,
                    castDeviceName = event.castDeviceName,
                )
            }

            // This event is only tracked. Moving to the next exercise is done by NextClick.
            WorkoutPlayerEvent.NextExerciseClick -> {
                analyticsTracker.trackEventWithParams("tracker__next__click")
            }

            // Only tracked; the same event name is used by PauseClick with an action parameter.
            WorkoutPlayerEvent.VideoClick -> {
                analyticsTracker.trackEventWithParams("tracker__video__click")
            }

            // The running flag is read once and used both for the analytics action and for the
            // call. A running workout logs "pause" and is paused; otherwise it logs "resume" and
            // is resumed.
            WorkoutPlayerEvent.PauseClick -> launchTransaction {
                val isActive = isActiveFlow.first()
                analyticsTracker.trackEventWithParams(
                    "tracker__video__click",
                    "action" to if (isActive) "pause" else "resume",
                )
                controllerFlow.firstNotNull().apply {
                    if (!isActive) resumeWorkout() else pauseWorkout()
                }
            }

            // Tracked when the event is handled, before the transaction asks the controller to
            // skip the intro.
            WorkoutPlayerEvent.SkipPreviewClick -> {
                analyticsTracker.trackEventWithParams("tracker__skip_preview__click")
                launchTransaction {
                    controllerFlow.firstNotNull().skipPreview()
                }
            }

            // The screen's sound flag comes from audioGuidanceFlow, not from this call, so it
            // changes only when that preference emits.
            WorkoutPlayerEvent.SoundClick -> launchTransaction {
                controllerFlow.firstNotNull().toggleSound()
            }

            // The choice of music app is left to whoever consumes the SelectMusic effect.
            WorkoutPlayerEvent.MusicClick -> {
                analyticsTracker.trackEventWithParams("tracker__music__click")
                sendEffect(WorkoutPlayerEffect.SelectMusic)
            }

            WorkoutPlayerEvent.LandscapeModeClick -> sendEffect(
                WorkoutPlayerEffect.SetLandscapeMode
            )

            // Back and the portrait button both lead to the same SetPortraitMode effect.
            WorkoutPlayerEvent.BackPressed,
            WorkoutPlayerEvent.PortraitModeClick -> sendEffect(WorkoutPlayerEffect.SetPortraitMode)

            // The controller moves to the next exercise. The state follows once its current
            // exercise flow emits.
            WorkoutPlayerEvent.NextClick -> launchTransaction {
                controllerFlow.firstNotNull().startNextExerciseClick()
            }

            WorkoutPlayerEvent.PreviousClick -> launchTransaction {
                controllerFlow.firstNotNull().startPreviousExerciseClick()
            }

            WorkoutPlayerEvent.ScreenResumed -> {
                // Cancelling a pause job that has not run yet keeps it from clearing the UI-active
                // flag after the screen is back.
                screenJob?.cancel()
                screenJob = null
                // Turning this on lets isVideoWorkoutRunning become true, as long as the workout
                // runs and nothing is cast.
                mutableDialogOpen.value = true
            }

            // The flag is cleared in a launched job rather than directly. The job is kept so that
            // a ScreenResumed arriving before it runs can cancel it.
            WorkoutPlayerEvent.ScreenPaused -> {
                screenJob = viewModelScope.launch {
                    mutableDialogOpen.value = false
                }
            }

            is WorkoutPlayerEvent.CastVideoClick -> {
                analyticsTracker.trackEventWithParams(
                    "tracker__button__click", "action" to "broadcasting"
                )
                // The dialog's visibility comes back through dialogVisible as CastDialogOpened or
                // CastDialogDismissed, which pause and resume the workout.
                chromeCastHelper.showCastDialog(event.context)
            }

            // Only a RUNNING workout is paused and flagged. A workout that is already paused stays
            // paused, and the flag stays unset, so dismissing the dialog will not resume it.
            WorkoutPlayerEvent.CastDialogOpened -> launchTransaction {
                val controller = controllerFlow.firstNotNull()
                if (controller.getWorkoutState() == WorkoutState.RUNNING) {
                    controller.pauseWorkout()
                    pausedByScreen = true
                }
            }

            // Resumes only if the flag is set by the dialog, and clears it so a repeated dismiss
            // does not resume again.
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

    /** The screen's resume and pause become ScreenResumed and ScreenPaused; other events are ignored. */
    fun onLifecycleEvent(event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> sendEvent(WorkoutPlayerEvent.ScreenResumed)
            Lifecycle.Event.ON_PAUSE -> sendEvent(WorkoutPlayerEvent.ScreenPaused)
            else -> Unit
        }
    }

    /**
     * Handled the same way as PortraitModeClick. It only sends the SetPortraitMode effect.
     */
    fun onBackPressed() = sendEvent(WorkoutPlayerEvent.BackPressed)
}
