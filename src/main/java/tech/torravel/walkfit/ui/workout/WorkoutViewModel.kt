/*
 * Holds the workout screen's view mode, tooltip visibility and audio-guidance setting, and reports
 * mode changes and sound toggles to analytics. Whether the current exercise is a fitness exercise
 * decides `inputSourceState`, and that value labels each mode change as rotation or click. All
 * coroutines run in `scopeHolder.scope`. `init` starts two collectors: one maps the exercise type
 * to the input source, and the other logs every mode after the first. `setMode`, the audio methods
 * and the tooltip method either set state directly or launch data-store writes.
 */
package tech.torravel.walkfit.ui.workout

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tech.torravel.fitapps_analytics.AnalyticsTracker
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.fitapps_core_android.data_store.read
import tech.torravel.fitapps_core_android.data_store.write
import tech.torravel.walkfit.common.models.workout.enums.ExerciseType
import tech.torravel.walkfit.domain.providers.workout.WorkoutControllerProviderImpl
import tech.torravel.walkfit.domain.workout.interactors.audio_guider.IsWorkoutAudioGuidanceEnabledInteractor
import tech.torravel.walkfit.domain.workout.interactors.tracking.IsWorkoutGpsEnabledInteractor
import tech.torravel.walkfit.domain.workout.interactors.tracking.IsWorkoutShouldBeTreadmillInteractor
import tech.torravel.walkfit.domain.workout.interactors.tracking.WasWorkoutTooltipShownInteractor
import tech.torravel.walkfit.domain.workout.interactors.tracking.WorkoutGpsAccuracyInteractor
import tech.torravel.walkfit.domain.workout.interactors.tracking.WorkoutGpsUpdateFrequencyInteractor
import tech.torravel.walkfit.domain_impl.workout.interactors.audio_guider.IsWorkoutAudioGuidanceEnabledInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.tracking.IsTreadmillEnabledInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.tracking.IsWorkoutGpsEnabledInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.tracking.IsWorkoutShouldBeTreadmillInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.tracking.WasWorkoutTooltipShownInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.tracking.WorkoutGpsAccuracyInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.tracking.WorkoutGpsUpdateFrequencyInteractorImpl

@HiltViewModel
class WorkoutViewModel @Inject constructor(
    audioGuidanceEnabledInteractor: IsWorkoutAudioGuidanceEnabledInteractorImpl,
    gpsEnabledInteractor: IsWorkoutGpsEnabledInteractorImpl,

    gpsAccuracyInteractor: WorkoutGpsAccuracyInteractorImpl,
    gpsUpdateFrequencyInteractor: WorkoutGpsUpdateFrequencyInteractorImpl,
    tooltipShownInteractor: WasWorkoutTooltipShownInteractorImpl,

    private val analyticsTracker: AnalyticsTracker,

    workoutControllerProvider: WorkoutControllerProviderImpl,
    treadmillInteractor: IsWorkoutShouldBeTreadmillInteractorImpl,
    treadmillEnabledInteractor: IsTreadmillEnabledInteractorImpl,
) : BaseViewModel(), WorkoutViewMode.Accessor {

    /**
     * Each injected implementation is kept under its interface type, so the calls below use only
     * what the interfaces declare, such as invoking an interactor to get a value that supports
     * `read` and `write`.
     */
    private val audioGuidanceEnabledInteractor: IsWorkoutAudioGuidanceEnabledInteractor = audioGuidanceEnabledInteractor
    private val gpsEnabledInteractor: IsWorkoutGpsEnabledInteractor = gpsEnabledInteractor
    private val gpsAccuracyInteractor: WorkoutGpsAccuracyInteractor = gpsAccuracyInteractor
    private val gpsUpdateFrequencyInteractor: WorkoutGpsUpdateFrequencyInteractor = gpsUpdateFrequencyInteractor
    private val tooltipShownInteractor: WasWorkoutTooltipShownInteractor = tooltipShownInteractor
    private val treadmillInteractor: IsWorkoutShouldBeTreadmillInteractor = treadmillInteractor

    var pendingFlow: Flow<*>? = null
    var storedValue = 0

    /**
     * Starts at `Initial`, and the `init` collector drops that first value. Because a `StateFlow`
     * ignores a value equal to its current one, setting the same mode twice produces only one
     * analytics event.
     */
    val modeState = MutableStateFlow(WorkoutViewMode.Initial)

    /**
     * Is true only when the current exercise is non-null and its type is `FITNESS`; a null
     * exercise maps to false. Starting eagerly with false keeps a value ready before any mode
     * change is collected.
     */
    val fitnessExerciseFlow = workoutControllerProvider.fitnessExerciseSource
        .map { exercise -> exercise?.type == ExerciseType.FITNESS }
        .stateIn(scopeHolder.scope, SharingStarted.Eagerly, false)

    val treadmillEnabledFlow = workoutControllerProvider.treadmillEnabledFlow
    val gpsFrequencyFlow = workoutControllerProvider.gpsFrequencyFlow

    /**
     * Emits only while the treadmill is disabled. `combine` waits until both data-store sources
     * have emitted once. For example, treadmill false and tooltip shown false gives true; a
     * treadmill change to true then emits nothing.
     */
    val needShowTooltipFlow = combine(
        tooltipShownInteractor.dataStore.workoutTooltipShown().updates(),
        treadmillEnabledInteractor.dataStore.treadmillEnabled().updates(),
    ) { tooltipWasShown, isTreadmillEnabled ->
        if (isTreadmillEnabled) {
            // nothing is emitted while the treadmill is enabled
            null
        } else {
            !tooltipWasShown
        }
    }.filterNotNull()

    // -1 is reported as a "rotation" mode change, 1 as a "click"
    val inputSourceState = MutableStateFlow(1)

    /**
     * The exercise collector is started before the mode collector, so `inputSourceState` follows
     * the exercise type from the start.
     */
    init {
        fitnessExerciseFlow
            .onEach { isFitnessExercise ->
                val inputSource = if (isFitnessExercise) {
                    -1
                } else {
                    1
                }
                // For example, a `FITNESS` exercise sets -1, and any other or null exercise sets
                // 1, which is also the starting value.
                inputSourceState.value = inputSource
            }
            .launchIn(scopeHolder.scope)

        scopeHolder.scope.launch {
            // drop is needed to exclude first state with default value: Initial.
            modeState.drop(1).collect { viewMode ->
                currentCoroutineContext().ensureActive()
                // Calling `first()` on a `StateFlow` returns its current value at once. The event
                // therefore uses the input source in effect when the mode is collected.
                val inputSource = inputSourceState.first()
                // The state is "horizontal" only for `FullScreenVideo`; every other mode,
                // including `Initial` if it is set again later, is reported as "vertical".
                analyticsTracker.trackEvent(
                    "tracker__mode__action",
                    "action" to (if (inputSource == -1) "rotation" else "click"),
                    "state" to (if (viewMode == WorkoutViewMode.FullScreenVideo) "horizontal" else "vertical"),
                )
            }
        }
    }

    /**
     * This is the only method here that changes the mode. Each distinct value it sets leads to one
     * analytics event.
     */
    override fun setMode(mode: WorkoutViewMode) {
        modeState.value = mode
    }

    fun setAudioGuidanceEnabled(enabled: Boolean) {
        scopeHolder.scope.launch {
            // The write is launched without waiting, so the caller returns before the value is
            // stored.
            audioGuidanceEnabledInteractor().write(enabled)
        }
    }

    fun setWorkoutTooltipWasShown() {
        scopeHolder.scope.launch {
            tooltipShownInteractor().write(true)
        }
    }

    /**
     * Toggles the setting. It reads the stored value, logs it as it was before the change, then
     * writes its negation. For example, if the stored value is true, the event says "ON" and false
     * is stored.
     */
    fun updateAudioGuidanceEnabled() {
        scopeHolder.scope.launch {
            val audioEnabled = audioGuidanceEnabledInteractor().read()
            analyticsTracker.trackEvent("tracker__sound__click", "sound" to (if (audioEnabled) "ON" else "OFF"))
            audioGuidanceEnabledInteractor().write(!audioEnabled)
        }
    }
}
