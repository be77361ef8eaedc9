package tech.torravel.walkfit.features.workout.ui.tracker

import androidx.compose.runtime.Stable
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.common.models.workout.enums.WorkoutState
import tech.torravel.walkfit.domain.providers.workout.WorkoutControllerProviderImpl
import tech.torravel.walkfit.domain_impl.tools.interactors.GetInstalledMusicAppsInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.audio_guider.IsWorkoutAudioGuidanceEnabledInteractorImpl
import tech.torravel.walkfit.features.workout.analytics.WorkoutAnalyticsTracker
import tech.torravel.walkfit.features.workout.models.WorkoutAnalyticsClickAction
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerEffect
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerState

@Stable
@HiltViewModel(assistedFactory = WorkoutTrackerViewModel.AssistedFactory::class)
class WorkoutTrackerViewModel @AssistedInject constructor(
    @Assisted("workoutId") val workoutId: Long,
    @Assisted("exercisePosition") val exercisePosition: Int,
    @Assisted("duration") val duration: Long,
    @Assisted("isTreadmill") val isTreadmill: Boolean,
    @Assisted("isResumed") val isResumed: Boolean,
    @Assisted("isPaused") val isPaused: Boolean,
    workoutControllerProvider: WorkoutControllerProviderImpl,
    isWorkoutAudioGuidanceEnabledInteractor: IsWorkoutAudioGuidanceEnabledInteractorImpl,
    private val installedMusicAppsInteractor: GetInstalledMusicAppsInteractorImpl,
    dispatcher: CoroutineDispatcher,
) : MviViewModel<WorkoutTrackerState, WorkoutTrackerEvent, WorkoutTrackerEffect>(
    WorkoutTrackerState.Initial,
    dispatcher,
) {
    private val isFullScreenMap = MutableStateFlow(value = false)

    private val isAudioGuidanceEnabled =
        isWorkoutAudioGuidanceEnabledInteractor.preferences.workoutAudioGuidanceEnabled()

    private val controllerFlow = workoutControllerProvider.controllerFlow

    /**
     * This flag only ever goes from false to true. Nothing resets it for the life of this
     * ViewModel.
     */
    private var isWorkoutValidated = false

    init {
        // Setup is posted from init, so the controller is set up once per ViewModel instance with
        // the assisted arguments, before any UI event is handled.
        sendEvent(WorkoutTrackerEvent.SetUp)
    }

    override fun ModificationScope.handleEvent() {
        when (val event = this.event) {
            WorkoutTrackerEvent.SetUp ->
                setUp()

            is WorkoutTrackerEvent.DataUpdated -> {
                when (event.state) {
                    WorkoutState.STOPPED -> {
                        // Only the first STOPPED event is dropped. It is not reposted, and later
                        // STOPPED events go on to modifyState once the flag is set.
                        if (isWorkoutValidated.not()) {
                            validateWorkoutIsActive()
                            // The state is not updated until the workout is validated
                            return
                        }
                    }

                    WorkoutState.FINISHED -> {
                        // A FINISHED event carrying a completed activity is held back once and
                        // then reposted after the flag is set. A FINISHED event with a null id
                        // updates the state straight away.
                        if (event.completedActivityId != null && (isWorkoutValidated.not())) {
                            validateWorkoutIsActive(event)
                            return
                        }
                    }

                    else -> Unit
                }

                // The pair yields the exercise first and the progress second. TrackerLambda takes
                // them in the opposite order, so keep the two names matched.
                val (currentExercise, currentProgress) = event.exerciseProgress
                changeState(TrackerLambda(event, currentProgress, currentExercise, this@WorkoutTrackerViewModel))
            }

            WorkoutTrackerEvent.FinishWorkoutClick ->
                launch {
                    // first() suspends until the provider emits a controller, so a click made
                    // before one exists waits instead of being lost.
                    controllerFlow.first().finish()
                }

            WorkoutTrackerEvent.PauseWorkoutClick ->
                launch {
                    controllerFlow.first().pause()
                }

            WorkoutTrackerEvent.StopWorkoutClick ->
                launch {
                    controllerFlow.first().stop()
                }

            WorkoutTrackerEvent.ResumeWorkoutClick ->
                launch {
                    controllerFlow.first().resume()
                }

            WorkoutTrackerEvent.SoundToggleClick ->
                launch {
                    controllerFlow.first().toggleSound()
                }

            WorkoutTrackerEvent.MusicClick -> {
                launch {
                    awaitAnalyticsTracker().trackButtonClick(WorkoutAnalyticsClickAction.MUSIC)
                }
                // The sheet opens at once and does not wait for the tracker to become available.
                sendEffect(WorkoutTrackerEffect.OpenMusicsSheet)
            }

            WorkoutTrackerEvent.SettingsClick -> {
                launch {
                    awaitAnalyticsTracker().trackButtonClick(WorkoutAnalyticsClickAction.SETTINGS)
                }
                sendEffect(WorkoutTrackerEffect.ToggleSettingsSheet)
            }

            is WorkoutTrackerEvent.AudioGuidanceCheckChanged -> {
                launch {
                    // The preference write runs in its own coroutine, so it does not block the
                    // handling of other events.
                    isAudioGuidanceEnabled.set(event.isChecked)
                }
            }

            WorkoutTrackerEvent.BackClick ->
                launch {
                    sendEffect(WorkoutTrackerEffect.ShowQuitSheet)
                }

            WorkoutTrackerEvent.QuitWorkoutClick ->
                launch {
                    controllerFlow.first().stop()
                }

            WorkoutTrackerEvent.CancelResumedWorkoutQuitSheetClick ->
                launch {
                    controllerFlow.first().resume()
                }

            WorkoutTrackerEvent.StartNextExerciseClick -> {
                launch {
                    controllerFlow.first().startNextExercise()
                    // Tracking runs only after startNextExercise returns. If that call throws, the
                    // click is not tracked.
                    awaitAnalyticsTracker().trackButtonClick(WorkoutAnalyticsClickAction.NEXT)
                }
            }

            WorkoutTrackerEvent.StartPreviousExerciseClick -> {
                launch {
                    controllerFlow.first().startPreviousExercise()
                    awaitAnalyticsTracker().trackButtonClick(WorkoutAnalyticsClickAction.PREV)
                }
            }

            WorkoutTrackerEvent.WorkoutProgressClick ->
                launch {
                    awaitAnalyticsTracker().trackButtonClick(WorkoutAnalyticsClickAction.PROGRESS)
                }

            WorkoutTrackerEvent.MapClick -> {
                isFullScreenMap.update { true }
            }

            WorkoutTrackerEvent.ExitFullScreenMapClick -> {
                isFullScreenMap.update { false }
            }

            WorkoutTrackerEvent.ScreenLoaded -> {
                launch {
                    awaitAnalyticsTracker().trackScreenLoad()
                }
            }
        }
    }

    private fun MviViewModel<WorkoutTrackerState, WorkoutTrackerEvent, WorkoutTrackerEffect>.ModificationScope.setUp() {
        launch {
            controllerFlow.first().setUp(workoutId, exercisePosition, duration, isTreadmill, isResumed, isPaused)
        }
    }

    private fun MviViewModel<WorkoutTrackerState, WorkoutTrackerEvent, WorkoutTrackerEffect>.ModificationScope.validateWorkoutIsActive(
        event: WorkoutTrackerEvent.DataUpdated? = null,
    ) {
        // Both branches only set the flag inside launch. The reposted event is queued after the
        // flag is true, so it passes the check and is not validated again.
        if (event == null) {
            launch {
                isWorkoutValidated = true
            }
        } else {
            launch {
                isWorkoutValidated = true
                sendEvent(event)
            }
        }
    }

    private suspend fun awaitAnalyticsTracker(): WorkoutAnalyticsTracker {
        return controllerFlow.first().analyticsTracker
    }

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(
            @Assisted("exercisePosition") exercisePosition: Int,
            @Assisted("workoutId") workoutId: Long,
            @Assisted("duration") duration: Long,
            @Assisted("isTreadmill") isTreadmill: Boolean,
            @Assisted("isResumed") isResumed: Boolean,
            @Assisted("isPaused") isPaused: Boolean,
        ): WorkoutTrackerViewModel
    }
}
