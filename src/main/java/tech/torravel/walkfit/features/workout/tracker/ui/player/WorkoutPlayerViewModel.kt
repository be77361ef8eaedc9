/*
 * Drives a workout player screen by merging the workout controller's flows, the audio guidance
 * preference, a video player and Chromecast state into one `DataUpdated` event, which is reduced
 * into `WorkoutPlayerState.Data`. Each derived flow switches to the newest controller through
 * `flatMapLatest`, and most only run while subscribed, which happens once the combined collector
 * started in `SetUp` is active. User clicks are forwarded to the current controller, turned into
 * orientation effects or logged to analytics. `SetUp` must run before any state is produced, so
 * `init` sends it as soon as the view model exists.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player

import android.content.Context
import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tech.torravel.fitapps_analytics.AnalyticsTracker
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.fitapps_core.data.units.time.Millis
import tech.torravel.fitapps_core.data.units.time.Seconds
import tech.torravel.walkfit.chromecast.helper.ChromeCastHelper
import tech.torravel.walkfit.chromecast.model.ChromeCastSessionEvent
import tech.torravel.walkfit.chromecast.model.ChromeCastState
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.WorkoutWithExercises
import tech.torravel.walkfit.common.models.workout.enums.ExerciseType
import tech.torravel.walkfit.common.models.workout.enums.isFitness
import tech.torravel.walkfit.components_compose.video.VideoFile
import tech.torravel.walkfit.components_compose.video.VideoPlayerState
import tech.torravel.walkfit.core.utils.mapPersistent
import tech.torravel.walkfit.domain.providers.workout.WorkoutControllerProviderImpl
import tech.torravel.walkfit.domain.workout.interactors.audio_guider.IsWorkoutAudioGuidanceEnabledInteractor
import tech.torravel.walkfit.domain.workout.interactors.workout.GetWorkoutVideoFileInteractor
import tech.torravel.walkfit.domain_impl.workout.interactors.audio_guider.IsWorkoutAudioGuidanceEnabledInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetWorkoutVideoFileInteractorImpl
import tech.torravel.walkfit.features.workout.tracker.models.ExerciseData
import tech.torravel.walkfit.features.workout.tracker.ui.player.model.WorkoutPlayerEffect
import tech.torravel.walkfit.features.workout.tracker.ui.player.model.WorkoutPlayerEvent
import tech.torravel.walkfit.features.workout.tracker.ui.player.model.WorkoutPlayerState

/**
 * Receives concrete interactor implementations and keeps them as their interface types, so the
 * rest of the class only uses the interface methods.
 */
@Stable
@HiltViewModel
internal class WorkoutPlayerViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val analyticsTracker: AnalyticsTracker,
    workoutProvider: WorkoutControllerProviderImpl,
    isWorkoutAudioGuidanceEnabledInteractor: IsWorkoutAudioGuidanceEnabledInteractorImpl,
    getWorkoutVideoFileInteractor: GetWorkoutVideoFileInteractorImpl,
    private val chromeCastHelper: ChromeCastHelper,
    defaultDispatcher: CoroutineDispatcher,
) :
    MviViewModel<WorkoutPlayerState, WorkoutPlayerEvent, WorkoutPlayerEffect>(
        WorkoutPlayerState.Initial,
        defaultDispatcher,
    ) {
    private val isWorkoutAudioGuidanceEnabled: IsWorkoutAudioGuidanceEnabledInteractor =
        isWorkoutAudioGuidanceEnabledInteractor

    /**
     * Called like a function in the `DataUpdated` handler to turn an exercise video URL into a
     * local file.
     */
    private val getWorkoutVideoFile: GetWorkoutVideoFileInteractor = getWorkoutVideoFileInteractor

    /**
     * Starts eagerly with `null` until the provider emits a controller. Every derived flow drops
     * that `null`, and each command handler calls through `workoutFlow.value?`, so a click that
     * arrives before a controller exists does nothing.
     */
    private val workoutFlow =
        workoutProvider.stateFlow
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = null
            )

    /**
     * `flatMapLatest` cancels collection of the previous controller's exercise flow when a new
     * controller arrives, so stale exercises are never emitted.
     */
    private val currentExerciseFlow: StateFlow<WorkoutExercise?> =
        workoutFlow
            .filterNotNull()
            .flatMapLatest { it.currentExercise }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = null
            )

    private val isPlayingFlow: StateFlow<Boolean> =
        workoutFlow
            .filterNotNull()
            .flatMapLatest { it.isPlaying }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = false
            )

    /**
     * Reads the preference straight from the interactor's settings repository. Until the first
     * value arrives it reports `false`, so a `SoundClick` in that window asks the controller to
     * enable guidance (`!false`).
     */
    private val isSoundOnFlow: StateFlow<Boolean> =
        isWorkoutAudioGuidanceEnabledInteractor.settingsRepository
            .audioGuidancePreference()
            .observe()
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = false
            )

    /**
     * The countdown counts only for `FITNESS` exercises. For example, a raw value of 3000 during a
     * non-fitness exercise becomes 0. `combine` emits nothing until both the countdown and a
     * non-null exercise have arrived.
     */
    private val previewTimeLeft: StateFlow<Long> =
        combine(
            workoutFlow.filterNotNull().flatMapLatest { it.previewTimeLeft },
            currentExerciseFlow.filterNotNull(),
        ) { previewTimeLeft, currentExercise ->
            previewTimeLeft.takeIf { currentExercise.type == ExerciseType.FITNESS } ?: 0L
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = 0L
        )

    /**
     * Holds the current exercise's preview duration only while the preview countdown is above
     * zero, and `null` otherwise. The other flows treat `null` as "no preview is running".
     */
    private val previewDurationMillis: StateFlow<Long?> =
        combine(
            currentExerciseFlow.map { exercise -> exercise?.previewDurationMillis },
            previewTimeLeft,
        ) { currentPreviewDuration, currentPreviewTimeLeft ->
            currentPreviewDuration?.takeIf { currentPreviewTimeLeft > 0L }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = null
        )

    /**
     * Pairs the exercise that the controller is timing with the time left on it; stays `null`
     * until the first controller emits.
     */
    private val exerciseTimeLeftFlow: StateFlow<Pair<WorkoutExercise?, Millis>?> =
        workoutFlow
            .filterNotNull()
            .flatMapLatest { it.getCurrentExerciseWithTimeLeft() }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = null
            )

    // While a preview is shown, the full duration of the upcoming exercise is displayed instead of its time left
    val displayExerciseTimeLeft: StateFlow<Long?> =
        combine(
            previewDurationMillis,
            exerciseTimeLeftFlow,
        ) { currentPreviewDuration, currentExerciseTimeLeft ->
            when {
                // During a preview, the exercise's `duration` is wrapped as `Seconds` and then
                // converted to milliseconds, so a duration of 30 is shown as 30 seconds of
                // milliseconds. With no exercise in the pair the result is `null`.
                currentPreviewDuration != null -> currentExerciseTimeLeft?.first?.let { Seconds(it.duration) }
                else -> currentExerciseTimeLeft?.second
            }
        }.map { timeLeft -> timeLeft?.toMillis()?.value }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = null,
            )

    /**
     * Gives the exercise's initial preview seconds only when the timed exercise has the same `id`
     * as the current exercise. While the two flows still disagree after a switch, the value is
     * `null`, so the previous exercise's position is not applied to the new one.
     */
    private val initialPreviewPosition: StateFlow<Int?> =
        combine(
            exerciseTimeLeftFlow.filterNotNull(),
            currentExerciseFlow.filterNotNull(),
        ) { exerciseWithTimeLeft, currentExercise ->
            currentExercise.initialPreviewSeconds
                .takeIf { exerciseWithTimeLeft.first?.id == currentExercise.id }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = null,
        )

    /**
     * The second `filterNotNull` drops `null` workouts from the controller, so after the first
     * real workout this flow never goes back to `null`.
     */
    private val workoutWithExercisesFlow: StateFlow<WorkoutWithExercises?> =
        workoutFlow
            .filterNotNull()
            .flatMapLatest { it.workout }
            .filterNotNull()
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = null
            )

    /**
     * The first value is the integer progress and the second an optional statistic. The state
     * turns a missing statistic into 0f.
     */
    private val progressFlow: StateFlow<Pair<Int, Float?>> =
        workoutFlow
            .filterNotNull()
            .flatMapLatest { it.progress }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = 0 to 0f,
            )

    /**
     * Created once with the application context. It is one of the combined inputs, so replacing
     * its value produces a new `DataUpdated`. Cast session events and `onCleared` call `play` and
     * `pause` on whatever instance it currently holds.
     */
    val videoPlayerState =
        MutableStateFlow(VideoPlayerState.create(context))

    /**
     * Gives the connected device's name only while the state is `CONNECTED`, and `null` otherwise.
     * `distinctUntilChanged` skips repeated states, so the name is looked up once per transition.
     * `flowOn(Dispatchers.Main)` runs the state reading and the name lookup on the main thread.
     */
    val castDeviceNameFlow = chromeCastHelper.castStateFlow
        .distinctUntilChanged()
        .map { state ->
            if (state == ChromeCastState.CONNECTED) chromeCastHelper.connectedDeviceName else null
        }
        .flowOn(Dispatchers.Main)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = null
        )

    /**
     * Holds the pending job launched on `ScreenPaused`, so a quick `ScreenResumed` can cancel it
     * before it runs.
     */
    private var screenPauseJob: Job? = null
    /**
     * Set to `true` when the screen resumes and `false` after it pauses. It is one of the three
     * conditions for the state's `isCasting` flag.
     */
    private val isCastingFlow = MutableStateFlow(false)
    /**
     * Mirrors the cast dialog's visibility, updated from `chromeCastHelper.castDialogFlow` through
     * the dialog events.
     */
    var isCastDialogOpen = false

    init {
        // Starts every collector described in `SetUp`; without it the state would stay `Initial`.
        sendEvent(WorkoutPlayerEvent.SetUp)
    }

    override fun onCleared() {
        super.onCleared()
        // Pauses the current player instance so playback does not continue after the screen's view
        // model is gone.
        videoPlayerState.value.pause()
    }

    /**
     * Reduces each event: `SetUp` wires the collectors, `DataUpdated` rebuilds the whole state,
     * and the other events either call the controller, send an effect or log analytics.
     */
    override fun ModificationScope.handleEvent() { val scope = this
        when (val event = scope.event) {
            WorkoutPlayerEvent.SetUp -> {
                // This `combine` over 13 flows delivers their values as one array, so each `it[n]`
                // cast depends on the position of its flow in the list; reordering the inputs
                // breaks the casts. Nothing is emitted until every input has produced a value, so
                // no state appears before a workout and a current exercise exist.
                // `distinctUntilChanged` drops an event equal to the one before it.
                collectEvents(
                    combine(
                        workoutWithExercisesFlow.filterNotNull(),
                        currentExerciseFlow.filterNotNull(),
                        isPlayingFlow,
                        isSoundOnFlow,
                        displayExerciseTimeLeft,
                        previewTimeLeft,
                        initialPreviewPosition,
                        previewDurationMillis,
                        progressFlow,
                        videoPlayerState,
                        isCastingFlow,
                        chromeCastHelper.castStateFlow,
                        castDeviceNameFlow,
                    ) {
                        WorkoutPlayerEvent.DataUpdated(
                            workout = it[0] as WorkoutWithExercises,
                            currentExercise = it[1] as WorkoutExercise,
                            isPlaying = it[2] as Boolean,
                            isSoundOn = it[3] as Boolean,
                            exerciseTimeLeft = it[4] as Long?,
                            previewTimeLeft = it[5] as Long,
                            initialPreviewPosition = it[6] as Int?,
                            previewDuration = it[7] as Long?,
                            progress = it[8] as Pair<Int, Float?>,
                            videoPlayer = it[9] as VideoPlayerState,
                            isCasting = it[10] as Boolean,
                            chromecastState = it[11] as ChromeCastState,
                            castDeviceName = it[12] as String?,
                        )
                    }.distinctUntilChanged()
                )
                // Converts each visibility change of the cast dialog into an opened or dismissed
                // event, which then updates `isCastDialogOpen`.
                collectEvents(
                    { isDialogOpen: Boolean ->
                        if (isDialogOpen) {
                            WorkoutPlayerEvent.CastDialogOpened
                        } else {
                            WorkoutPlayerEvent.CastDialogDismissed
                        }
                    },
                    chromeCastHelper.castDialogFlow
                )
                // Runs on the main thread because it controls the video player directly.
                viewModelScope.launch(Dispatchers.Main) {
                    chromeCastHelper.sessionEventFlow.collect { sessionEvent ->
                        when (sessionEvent.type) {
                            // When casting stops, local playback resumes.
                            ChromeCastSessionEvent.Type.ENDED -> videoPlayerState.value.play()
                            // When casting starts, local playback pauses so the video does not
                            // play on both screens.
                            ChromeCastSessionEvent.Type.STARTED -> videoPlayerState.value.pause()
                            else -> Unit
                        }
                    }
                }
            }

            is WorkoutPlayerEvent.DataUpdated -> {
                // Builds a complete new `Data` state from the event each time, ignoring the
                // previous state.
                scope.changeState {
                    // A video is chosen only for `FITNESS` exercises with a URL that resolves to a
                    // file. Any `null` step along the chain falls back to `VideoFile.EMPTY`.
                    val currentVideo = event.currentExercise
                        .takeIf { it.type == ExerciseType.FITNESS }
                        ?.videoUrl
                        ?.let { getWorkoutVideoFile(it) }
                        ?.let { file -> VideoFile.LocalFile(filePath = file.absolutePath) }
                        ?: VideoFile.EMPTY
                    val currentExerciseName = event.currentExercise.name
                    val currentExerciseDuration =
                        (event.currentExercise.value as? WorkoutExercise.Value.Time)?.duration
                    // True only when the workout is playing, the screen has resumed and Chromecast
                    // is not `CONNECTED`. For example, if the workout is playing on a resumed
                    // screen while connected, this is `false`.
                    val isCasting = event.isPlaying && event.isCasting &&
                            event.chromecastState != ChromeCastState.CONNECTED

                    // The next exercise is the list entry after the current one; for the last
                    // exercise the index is out of range and the result is `null`. The previous
                    // and next buttons depend on `sortIndex`: with 5 exercises, index 0 disables
                    // previous and index 4 disables next. The next exercise's preview URL is kept
                    // only for fitness exercises.
                    WorkoutPlayerState.Data(
                        currentVideo = currentVideo,
                        currentExerciseName = currentExerciseName,
                        currentExerciseDuration = currentExerciseDuration,
                        isCasting = isCasting,
                        isSoundOn = event.isSoundOn,
                        exerciseTimeLeft = event.exerciseTimeLeft,
                        previewTimeLeft = event.previewTimeLeft,
                        initialPreviewPosition = event.initialPreviewPosition,
                        previewDuration = event.previewDuration,
                        nextExerciseData = event.workout.exercises
                            .getOrNull(
                                index = event.workout.exercises.indexOf(event.currentExercise) + 1
                            )
                            ?.let { nextExercise ->
                                ExerciseData(
                                    id = nextExercise.id,
                                    name = nextExercise.name,
                                    time = Seconds(nextExercise.duration),
                                    previewVideoUrl = nextExercise.previewUrl
                                        .takeIf { nextExercise.type == ExerciseType.FITNESS },
                                    pace = nextExercise.pace,
                                )
                            },
                        exercises = event.workout.exercises.mapPersistent { exercise ->
                            exercise.toStateUpdated(
                                currentExercise = event.currentExercise,
                                progress = event.progress
                            )
                        },
                        progress = event.progress.first,
                        progressStatValue = event.progress.second ?: 0f,
                        videoPlayerState = event.videoPlayer,
                        isPreviousEnabled = event.currentExercise.sortIndex > 0,
                        isNextEnabled = event.currentExercise.sortIndex < event.workout.exercises.size - 1,
                        chromecastState = event.chromecastState,
                        isOnlyFitnessWorkout = event.workout.exercises.all { it.type.isFitness() },
                        castDeviceName = event.castDeviceName,
                    )
                }
            }

            // Only records analytics; moving to the next exercise is handled by `NextClick`.
            WorkoutPlayerEvent.NextExerciseClick ->
                analyticsTracker.trackEvent("tracker__next__click")

            // If no controller has been emitted yet, the safe call makes this a no-op.
            WorkoutPlayerEvent.NextClick ->
                scope.launch { workoutFlow.value?.next() }

            WorkoutPlayerEvent.PreviousClick ->
                scope.launch { workoutFlow.value?.previous() }

            WorkoutPlayerEvent.VideoClick ->
                analyticsTracker.trackEvent("tracker__video__click")

            // Sends the opposite of the last known preference value, not a value read fresh from
            // the repository.
            WorkoutPlayerEvent.SoundClick ->
                scope.launch { workoutFlow.value?.setAudioGuidanceEnabled(!isSoundOnFlow.value) }

            // Logs the skip before asking the controller to end the preview.
            WorkoutPlayerEvent.SkipPreviewClick -> {
                analyticsTracker.trackEvent("tracker__skip_preview__click")
                scope.launch { workoutFlow.value?.skipPreview() }
            }

            WorkoutPlayerEvent.LandscapeModeClick ->
                sendEffect(WorkoutPlayerEffect.SetLandscapeMode)

            // Pressing back leaves landscape the same way as the portrait button does.
            WorkoutPlayerEvent.PortraitModeClick, WorkoutPlayerEvent.BackPressed ->
                sendEffect(WorkoutPlayerEffect.SetPortraitMode)

            WorkoutPlayerEvent.ScreenResumed -> {
                // Cancels a `false` write from a pause that has not run yet, so it cannot
                // overwrite the `true` set just below.
                screenPauseJob?.cancel()
                screenPauseJob = null
                isCastingFlow.value = true
            }

            WorkoutPlayerEvent.ScreenPaused ->
                this.screenPauseJob = viewModelScope.launch { isCastingFlow.value = false }

            is WorkoutPlayerEvent.CastVideoClick -> {
                // Logs the broadcast action, then starts casting using the context carried by the
                // event.
                analyticsTracker.trackEventWithParams("tracker__button__click", "action" to "broadcasting")
                chromeCastHelper.castVideo(event.context)
            }

            // The flag changes inside `launchAction`, so it happens after this handler returns.
            WorkoutPlayerEvent.CastDialogOpened ->
                scope.launch { isCastDialogOpen = true }

            WorkoutPlayerEvent.CastDialogDismissed ->
                scope.launch { isCastDialogOpen = false }

            // The controller decides whether the toggle pauses or resumes; `isPlayingFlow` then
            // reflects the result.
            WorkoutPlayerEvent.PauseClick ->
                scope.launch { workoutFlow.value?.togglePause() }
        }
    }
}
