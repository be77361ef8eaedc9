/*
 * Drives the workout tracking screen by funnelling every UI event through handleEvent. Some
 * branches change local flows directly, such as the full-screen map flag and the location
 * permission flag. Others write workout preferences, or launch a transaction that waits for the
 * first WorkoutController from the provider flow, calls it, and then usually logs the click on
 * that controller's analytics tracker. DataUpdated events become a Tracking state, except that a
 * stopped workout, or a finished one with an activity id, only logs analytics. Construction
 * dispatches SetUp at once, so the controller receives the assisted arguments as soon as one is
 * available.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.runtime.Stable
import androidx.core.content.ContextCompat
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.common.models.workout.WorkoutState
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.core_android.PermissionsHelper
import tech.torravel.walkfit.domain.providers.workout.WorkoutControllerProviderImpl
import tech.torravel.walkfit.domain.tools.interactors.GetInstalledMusicAppsInteractor
import tech.torravel.walkfit.domain.workout.interactors.tracking.IsWorkoutShouldBeTreadmillInteractor
import tech.torravel.walkfit.domain_impl.tools.interactors.GetInstalledMusicAppsInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.audio_guider.IsWorkoutAudioGuidanceEnabledInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.tracking.IsWorkoutGpsEnabledInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.tracking.IsWorkoutShouldBeTreadmillInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.tracking.WorkoutGpsAccuracyInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.tracking.WorkoutGpsUpdateFrequencyInteractorImpl
import tech.torravel.walkfit.features.workout.tracker.controller.WorkoutController
import tech.torravel.walkfit.features.workout.tracker.models.WorkoutAnalyticsClickAction
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEffect
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerState

/**
 * The five assisted arguments describe this workout session and are passed unchanged to the
 * controller's setUp; everything else is injected.
 */
@Stable
class WorkoutTrackerViewModel @AssistedInject constructor(
    helper: PermissionsHelper,
    @Assisted(KEY_WORKOUT_ID) val workoutId: Long,
    @Assisted(KEY_WORKOUT_TYPE) val workoutType: Int,
    @Assisted(KEY_STARTED_AT) val startedAt: Long,
    @Assisted(KEY_IS_RESUMED) val isResumed: Boolean,
    @Assisted(KEY_IS_FIRST_LAUNCH) val isFirstLaunch: Boolean,
    workoutControllerProvider: WorkoutControllerProviderImpl,
    isWorkoutAudioGuidanceEnabledInteractor: IsWorkoutAudioGuidanceEnabledInteractorImpl,
    isWorkoutGpsEnabledInteractor: IsWorkoutGpsEnabledInteractorImpl,
    workoutGpsAccuracyInteractor: WorkoutGpsAccuracyInteractorImpl,
    workoutGpsUpdateFrequencyInteractor: WorkoutGpsUpdateFrequencyInteractorImpl,
    isWorkoutShouldBeTreadmillInteractor: IsWorkoutShouldBeTreadmillInteractorImpl,
    getInstalledMusicAppsInteractor: GetInstalledMusicAppsInteractorImpl,
    dispatcher: CoroutineDispatcher,
) : MviViewModel<WorkoutTrackerState, WorkoutTrackerEvent, WorkoutTrackerEffect>(
    WorkoutTrackerState.Initial, dispatcher
) {
    /**
     * Held through the interface type rather than the injected implementation.
     */
    private val isWorkoutShouldBeTreadmillInteractor: IsWorkoutShouldBeTreadmillInteractor =
        isWorkoutShouldBeTreadmillInteractor
    private val getInstalledMusicAppsInteractor: GetInstalledMusicAppsInteractor =
        getInstalledMusicAppsInteractor

    /**
     * Local UI flag outside the MVI state: MapClick sets it to true and ExitFullScreenMapClick
     * sets it to false, so the UI collects it directly.
     */
    internal val isMapFullScreen = MutableStateFlow(false)
    /**
     * These preference handles let the settings UI read the current values; the matching change
     * events write to them with set inside a transaction, not through state.
     */
    internal val audioGuidanceEnabled =
        isWorkoutAudioGuidanceEnabledInteractor.workoutPreferences.audioGuidanceEnabled
    internal val gpsTrackingEnabled = isWorkoutGpsEnabledInteractor.workoutPreferences.gpsEnabled
    internal val gpsAccuracy = workoutGpsAccuracyInteractor.workoutPreferences.gpsAccuracy
    internal val gpsUpdateFrequency = workoutGpsUpdateFrequencyInteractor.workoutPreferences.gpsUpdateFrequency

    // Granted only when both coarse and fine location permissions are held
    internal val locationPermissionsGranted = MutableStateFlow(
        arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        ).all { permission ->
            ContextCompat.checkSelfPermission(helper.context, permission) == PackageManager.PERMISSION_GRANTED
        }
    )

    /**
     * Every use calls first(), which suspends until the provider emits a controller, so an event
     * that arrives before a controller exists waits instead of failing.
     */
    private val workoutControllerFlow: Flow<WorkoutController> =
        workoutControllerProvider.workoutControllerFlow

    init {
        // Goes through the normal event pipeline, so setup runs as a transaction like any other
        // controller call.
        sendEvent(WorkoutTrackerEvent.SetUp)
    }

    /**
     * Looks up the controller again on every call rather than caching it, then returns that
     * controller's analytics tracker.
     */
    private suspend fun awaitAnalyticsTracker() = workoutControllerFlow
        .first()
        .workoutAnalyticsTracker

    /**
     * Each branch either updates a local flow synchronously or wraps suspending work in
     * launchTransaction tied to modScope; only DataUpdated replaces the MVI state.
     */
    override fun ModificationScope.handleEvent() { val modScope = this
        when (val event = modScope.event) {
            WorkoutTrackerEvent.BackClick -> {
                launchTransaction(modScope) {
                    awaitAnalyticsTracker().trackButtonClick(action = WorkoutAnalyticsClickAction.BACK)
                }
            }
            WorkoutTrackerEvent.ScreenLoaded -> {
                launchTransaction(modScope) {
                    awaitAnalyticsTracker().trackScreenLoad()
                }
            }
            WorkoutTrackerEvent.MapClick -> isMapFullScreen.update { true }
            WorkoutTrackerEvent.ExitFullScreenMapClick -> isMapFullScreen.update { false }
            // The controller action runs before the click is tracked, so analytics waits for pause
            // to return; next, previous and resume follow the same order.
            WorkoutTrackerEvent.PauseWorkoutClick -> {
                launchTransaction(modScope) {
                    workoutControllerFlow.first().pause()
                    awaitAnalyticsTracker().trackButtonClick(action = WorkoutAnalyticsClickAction.PAUSE)
                }
            }
            WorkoutTrackerEvent.StartNextExerciseClick -> {
                launchTransaction(modScope) {
                    workoutControllerFlow.first().moveToNextExercise()
                    awaitAnalyticsTracker().trackButtonClick(action = WorkoutAnalyticsClickAction.NEXT)
                }
            }
            // Analytics is launched while the effect is sent immediately, so the sheet toggles
            // without waiting for the tracker.
            WorkoutTrackerEvent.SettingsClick -> {
                launchTransaction(modScope) {
                    awaitAnalyticsTracker().trackButtonClick(action = WorkoutAnalyticsClickAction.SETTINGS)
                }
                sendEffect(WorkoutTrackerEffect.ToggleSettingsSheet)
            }
            WorkoutTrackerEvent.ResumeWorkoutClick -> launchTransaction(modScope) {
                workoutControllerFlow.first().resume()
                awaitAnalyticsTracker().trackButtonClick(action = WorkoutAnalyticsClickAction.RESUME)
            }
            WorkoutTrackerEvent.StartPreviousExerciseClick -> {
                launchTransaction(modScope) {
                    workoutControllerFlow.first().moveToPreviousExercise()
                    awaitAnalyticsTracker().trackButtonClick(action = WorkoutAnalyticsClickAction.PREVIOUS)
                }
            }
            // Stop, finish and quit call the controller only and track no click.
            WorkoutTrackerEvent.StopWorkoutClick -> launchTransaction(modScope) {
                workoutControllerFlow.first().stop()
            }
            WorkoutTrackerEvent.FinishWorkoutClick -> launchTransaction(modScope) {
                workoutControllerFlow.first().finish()
            }
            WorkoutTrackerEvent.QuitWorkoutClick -> launchTransaction(modScope) {
                workoutControllerFlow.first().quit()
            }
            WorkoutTrackerEvent.MusicClick -> {
                launchTransaction(modScope) {
                    awaitAnalyticsTracker().trackButtonClick(action = WorkoutAnalyticsClickAction.MUSIC)
                }
                sendEffect(WorkoutTrackerEffect.OpenMusicsSheet)
            }
            WorkoutTrackerEvent.CancelResumedWorkoutQuitSheetClick -> launchTransaction(modScope) {
                awaitAnalyticsTracker().trackButtonClick(action = WorkoutAnalyticsClickAction.CANCEL)
            }
            is WorkoutTrackerEvent.DataUpdated -> {
                // STOPPED always tracks and returns, leaving the previous state in place. FINISHED
                // returns early only when completedActivityId is non-null; otherwise it falls
                // through and updates state like any other workout state.
                when (event.state) {
                    WorkoutState.STOPPED -> {
                        launchTransaction(modScope) {
                            awaitAnalyticsTracker().trackWorkoutStopped()
                        }
                        return
                    }
                    WorkoutState.FINISHED -> {
                        // The lambda ignores its parameter and reads the id from event again; the
                        // return inside this block exits handleEvent and skips the state update
                        // below.
                        event.completedActivityId?.also { _ ->
                            launchTransaction(modScope) {
                                awaitAnalyticsTracker().trackWorkoutFinished(activityId = event.completedActivityId)
                            }
                            return
                        }
                    }
                    else -> Unit
                }
                // exerciseProgress destructures into the current exercise and a numeric progress;
                // the progress is converted to Float for the state.
                val (currentExercise, progress) = event.exerciseProgress
                val progressValue = progress.toFloat()
                // Example: isWorkoutShouldBeTreadmill false with a non-FITNESS type gives true; an
                // already-treadmill workout or a FITNESS type gives false.
                val shouldBeShownTreadmill = (!event.isWorkoutShouldBeTreadmill &&
                        event.workout.type != WorkoutActivityType.FITNESS)
                // The whole state is replaced by a fresh Tracking built from the latest event, so
                // nothing from the previous state carries over; isResumed comes from the
                // constructor, not the event.
                modScope.changeState {
                    WorkoutTrackerState.Tracking(
                        data = event,
                        progress = progressValue,
                        currentExercise = currentExercise,
                        shouldBeShownTreadmill = shouldBeShownTreadmill,
                        isResumed = isResumed,
                    )
                }
            }
            is WorkoutTrackerEvent.AudioGuidanceCheckChanged -> launchTransaction(modScope) {
                // Preference writes happen inside launchTransaction; the new value reaches the UI
                // through the preference object, not through the tracker state.
                audioGuidanceEnabled.set(event.isChecked)
            }
            is WorkoutTrackerEvent.GpsAccuracyChanged -> launchTransaction(modScope) {
                gpsAccuracy.set(event.accuracy)
            }
            is WorkoutTrackerEvent.GpsUpdateFrequencyChanged -> launchTransaction(modScope) {
                gpsUpdateFrequency.set(event.frequency)
            }
            is WorkoutTrackerEvent.GpsTrackingCheckChanged -> launchTransaction(modScope) {
                gpsTrackingEnabled.set(event.isChecked)
            }
            WorkoutTrackerEvent.WorkoutProgressClick -> launchTransaction(modScope) {
                awaitAnalyticsTracker().trackButtonClick(action = WorkoutAnalyticsClickAction.PROGRESS)
            }
            is WorkoutTrackerEvent.LocationPermissionsChanged -> {
                // Stores the latest result; on a grant, the pending grantedAction is re-dispatched
                // through processEvent so the action that needed location runs now. On denial, or
                // with a null action, nothing else happens.
                locationPermissionsGranted.update {
                    event.isGranted
                }
                if (event.isGranted) event.grantedAction?.let {
                    sendEvent(it)
                }
            }
            WorkoutTrackerEvent.SetUp -> launchTransaction(modScope) {
                // Hands the constructor arguments to the controller so it can start tracking or
                // resume the given workout.
                workoutControllerFlow.first().setUp(workoutId, workoutType, startedAt, isResumed, isFirstLaunch)
            }
            WorkoutTrackerEvent.SoundToggleClick -> launchTransaction(modScope) {
                // Unlike most controller actions, toggling sound tracks no click.
                workoutControllerFlow.first().toggleSound()
            }
        }
    }

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(
            @Assisted(KEY_WORKOUT_TYPE) workoutType: Int,
            @Assisted(KEY_WORKOUT_ID) workoutId: Long,
            @Assisted(KEY_STARTED_AT) startedAt: Long,
            @Assisted(KEY_IS_RESUMED) isResumed: Boolean,
            @Assisted(KEY_IS_FIRST_LAUNCH) isFirstLaunch: Boolean,
        ): WorkoutTrackerViewModel
    }

    /**
     * The keys only need to be distinct and spelled the same on both sides; Dagger uses them
     * together with the type to pair assisted parameters.
     */
    companion object {
        private const val KEY_WORKOUT_ID: String = "arg_workout_id"
        private const val KEY_STARTED_AT: String = "arg_started_at"
        private const val KEY_WORKOUT_TYPE: String = "arg_workout_type"
        private const val KEY_IS_RESUMED: String = "arg_is_resumed"
        private const val KEY_IS_FIRST_LAUNCH: String = "arg_is_first_launch"
    }
}
