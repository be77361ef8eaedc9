/*
 * Drives the workout tracker screen as an MVI view model. UI events arrive in handleEvent, which
 * either forwards a command to the workout controller from controllerFlow, records analytics,
 * sends a one-off effect, or folds a DataUpdated snapshot into WorkoutTrackerState. Each
 * controller or analytics action runs in its own coroutine and first waits for controllerFlow to
 * emit. Two flags gate STOPPED and FINISHED snapshots, so validation is launched at most once and
 * the state is held back until validation passes. Full-screen map mode is kept in a separate flow,
 * not in the MVI state.
 */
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
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerSheetType
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerState

/**
 * Six runtime values come through the assisted factory below, and the rest come from Hilt. The
 * base class starts from WorkoutTrackerState.Initial and runs its work on the injected dispatcher.
 */
@Stable
@HiltViewModel(assistedFactory = WorkoutTrackerViewModel.AssistedFactory::class)
internal class WorkoutTrackerViewModel @AssistedInject constructor(
    @Assisted("workoutPosition") val workoutPosition: Int,
    @Assisted("workoutId") val workoutId: Long,
    @Assisted("trainingPlanId") val trainingPlanId: Long,
    @Assisted("isWarmUpEnabled") val isWarmUpEnabled: Boolean,
    @Assisted("isCoolDownEnabled") val isCoolDownEnabled: Boolean,
    @Assisted("isBroadcastEnabled") val isBroadcastEnabled: Boolean,
    workoutControllerProvider: WorkoutControllerProviderImpl,
    isWorkoutAudioGuidanceEnabledInteractor: IsWorkoutAudioGuidanceEnabledInteractorImpl,
    internal val installedMusicAppsInteractor: GetInstalledMusicAppsInteractorImpl,
    dispatcher: CoroutineDispatcher,
) : MviViewModel<WorkoutTrackerState, WorkoutTrackerEvent, WorkoutTrackerEffect>(
    WorkoutTrackerState.Initial,
    dispatcher,
) {
    /**
     * Flipped only by MapClick and ExitFullScreenMapClick. It is exposed beside the MVI state
     * instead of inside it.
     */
    internal val isFullScreenMap = MutableStateFlow(value = false)

    /**
     * Used for both reading and writing the preference: AudioGuidanceCheckChanged calls save on
     * it.
     */
    internal val isAudioGuidanceEnabled =
        isWorkoutAudioGuidanceEnabledInteractor.workoutPrefsManager.isAudioGuidanceEnabled

    /**
     * Every controller command and every analytics call takes the first value of this flow. Those
     * calls suspend until a controller has been emitted.
     */
    internal val controllerFlow = workoutControllerProvider.serviceFlow

    /**
     * While this is false, STOPPED snapshots and FINISHED snapshots with an activity id leave the
     * state untouched.
     */
    internal var isWorkoutValidated = false

    /**
     * Only this class sets this flag, and nothing resets it. Because STOPPED and FINISHED share
     * it, a later FINISHED event with an id does not launch a second validation if a STOPPED event
     * already started one.
     */
    private var isWorkoutValidationStarted = false

    init {
        // Setup goes through the normal event pipeline rather than being called directly.
        sendEvent(WorkoutTrackerEvent.SetUp)
    }

    override fun ModificationScope.handleEvent() {
        when (val event = this.event) {
            WorkoutTrackerEvent.SetUp ->
                setUp()

            is WorkoutTrackerEvent.DataUpdated -> {
                // For example, the first unvalidated STOPPED snapshot sets the flag, launches
                // validation and returns. A second STOPPED snapshot that arrives before validation
                // ends just returns.
                when (event.state) {
                    WorkoutState.STOPPED -> {
                        if (isWorkoutValidated.not()) {
                            if (isWorkoutValidationStarted.not()) {
                                isWorkoutValidationStarted = true
                                validateWorkoutIsActive()
                            }
                            // The state is not updated until the workout is validated
                            return
                        }
                    }

                    WorkoutState.FINISHED -> {
                        // A FINISHED event carrying a completed activity is held back once and
                        // opens the completion screen. A FINISHED event with a null id updates the
                        // state straight away.
                        if (event.completedActivityId != null && (isWorkoutValidated.not())) {
                            if (isWorkoutValidationStarted.not()) {
                                isWorkoutValidationStarted = true
                                validateWorkoutIsActive(event)
                            }
                            return
                        }
                    }

                    else -> Unit
                }

                // exerciseProgress is split by position: its first component is the exercise and
                // its second is the progress.
                val (currentExercise, currentProgress) = event.exerciseProgress
                // Only snapshots that passed the gates above reach this point. TrackerLambda is
                // built from the snapshot and this view model, then applied to the current state
                // to produce the next one.
                changeState { TrackerLambda(event, currentProgress, currentExercise, this@WorkoutTrackerViewModel)(it) }
            }

            // This and the following click handlers launch separately, so their order relative to
            // each other is not fixed.
            WorkoutTrackerEvent.FinishWorkoutClick ->
                launch {
                    controllerFlow.first().finishWorkout()
                }

            WorkoutTrackerEvent.PauseWorkoutClick ->
                launch {
                    controllerFlow.first().pauseWorkout()
                }

            WorkoutTrackerEvent.StopWorkoutClick ->
                launch {
                    controllerFlow.first().stopWorkout()
                }

            WorkoutTrackerEvent.ResumeWorkoutClick ->
                launch {
                    controllerFlow.first().resumeWorkout()
                }

            WorkoutTrackerEvent.SoundToggleClick ->
                launch {
                    controllerFlow.first().toggleSound()
                }

            // The sheet effect is sent at once and does not wait for the analytics coroutine.
            WorkoutTrackerEvent.MusicClick -> {
                launch {
                    awaitAnalyticsTracker().trackButtonClick(WorkoutAnalyticsClickAction.MUSIC)
                }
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
                    // Only the stored preference changes here; no tracker state or effect is
                    // produced.
                    isAudioGuidanceEnabled.save(event.isChecked)
                }
            }

            // Going back does not stop the workout. It only asks the UI to show the quit sheet
            // with a null argument.
            WorkoutTrackerEvent.BackClick ->
                launch {
                    sendEffect(WorkoutTrackerEffect.ShowBottomSheet(WorkoutTrackerSheetType.QuiteWorkout(null)))
                }

            // This sends the same controller command as StopWorkoutClick.
            WorkoutTrackerEvent.QuitWorkoutClick ->
                launch {
                    controllerFlow.first().stopWorkout()
                }

            WorkoutTrackerEvent.CancelResumedWorkoutQuitSheetClick ->
                launch {
                    controllerFlow.first().resumeWorkout()
                }

            WorkoutTrackerEvent.StartNextExerciseClick -> {
                launch {
                    // The analytics click is recorded only after the controller call returns. If
                    // that call throws, NEXT is not tracked.
                    controllerFlow.first().startNextExercise()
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

    /**
     * Work runs inside launch, so the SetUp event returns without waiting for setUpTracker.
     */
    private fun MviViewModel<WorkoutTrackerState, WorkoutTrackerEvent, WorkoutTrackerEffect>.ModificationScope.setUp() {
        launch {
            setUpTracker()
        }
    }

    /**
     * The branch depends on whether an event was passed. STOPPED calls this with no argument;
     * FINISHED passes its snapshot so validateWorkoutIsActiveComplete can use it.
     */
    private fun MviViewModel<WorkoutTrackerState, WorkoutTrackerEvent, WorkoutTrackerEffect>.ModificationScope.validateWorkoutIsActive(
        event: WorkoutTrackerEvent.DataUpdated? = null,
    ) {
        // Both branches reset the controller and set the flag inside launch: a stopped workout
        // closes the tracker, a finished one opens the completion screen for its activity.
        if (event == null) {
            launch {
                // With the view model as explicit receiver and the scope as argument, this
                // resolves to a different validateWorkoutIsActive, not a recursive call to this
                // extension.
                this@WorkoutTrackerViewModel.validateWorkoutIsActive(this@validateWorkoutIsActive)
            }
        } else {
            launch {
                validateWorkoutIsActiveComplete(this@validateWorkoutIsActive, event)
            }
        }
    }

    /**
     * The tracker is read from whichever controller is current when the flow first emits.
     */
    private suspend fun awaitAnalyticsTracker(): WorkoutAnalyticsTracker {
        return controllerFlow.first().analyticsTracker
    }

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(
            @Assisted("workoutPosition") workoutPosition: Int,
            @Assisted("workoutId") workoutId: Long,
            @Assisted("trainingPlanId") trainingPlanId: Long,
            @Assisted("isWarmUpEnabled") isWarmUpEnabled: Boolean,
            @Assisted("isCoolDownEnabled") isCoolDownEnabled: Boolean,
            @Assisted("isBroadcastEnabled") isBroadcastEnabled: Boolean,
        ): WorkoutTrackerViewModel
    }
}
