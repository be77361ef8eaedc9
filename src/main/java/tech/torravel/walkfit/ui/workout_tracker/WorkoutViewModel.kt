/*
 * Drives the workout tracker screen: it re-exposes flows from the workout controller provider,
 * picks the screen orientation from the current exercise type, and reports mode changes and sound
 * toggles to analytics. The init block writes orientation from isFitnessExercise, and the mode
 * collector reads orientation to label each change. Tooltip and audio guidance flags live in data
 * stores and are written from coroutines in viewModelScope.
 */
package tech.torravel.walkfit.ui.workout_tracker

import android.content.pm.ActivityInfo
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.fitapps_core_android.data_store.set
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.common.models.workout.enums.ExerciseType
import tech.torravel.walkfit.domain.providers.workout.WorkoutControllerProviderImpl
import tech.torravel.walkfit.domain_impl.tools.interactors.GetInstalledMusicAppsInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.audio_guider.IsWorkoutAudioGuidanceEnabledInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.tracking.IsTreadmillEnabledInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.tracking.WasWorkoutTooltipShownInteractorImpl

@HiltViewModel
internal class WorkoutViewModel @Inject constructor(
    private val isAudioGuidanceEnabledInteractor: IsWorkoutAudioGuidanceEnabledInteractorImpl,
    private val wasWorkoutTooltipShownInteractor: WasWorkoutTooltipShownInteractorImpl,
    val getInstalledMusicAppsInteractor: GetInstalledMusicAppsInteractorImpl,
    private val analyticsTracker: AppAnalyticsTracker,
    workoutControllerProvider: WorkoutControllerProviderImpl,
    isTreadmillEnabledInteractor: IsTreadmillEnabledInteractorImpl,
) : BaseViewModel(), WorkoutViewMode.Accessor {

    val mode: MutableStateFlow<WorkoutViewMode> = MutableStateFlow(WorkoutViewMode.Initial)

    /**
     * Started eagerly with false, so the screen is portrait until an exercise arrives; a null
     * exercise also maps to false.
     */
    val isFitnessExercise: StateFlow<Boolean> = workoutControllerProvider.exerciseFlow
        .map { exercise -> exercise?.type == ExerciseType.FITNESS }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val exerciseFlow = workoutControllerProvider.isActiveFlow
    /**
     * flatMapLatest drops the previous controller's start-info flow whenever a new controller is
     * emitted.
     */
    val modeFlow = workoutControllerProvider.controllerFlow
        .flatMapLatest { it.validStartInfoFlow }
    /**
     * With the treadmill enabled the pair maps to null and is filtered out, so nothing is emitted;
     * otherwise it emits true until the tooltip is marked shown.
     */
    val needShowTooltip = combine(
        wasWorkoutTooltipShownInteractor.dataStore.wasWorkoutTooltipShown.updates,
        isTreadmillEnabledInteractor.dataStore.isTreadmillEnabled.updates,
    ) { wasShown, treadmillEnabled ->
        if (treadmillEnabled) null else wasShown.not()
    }.filterNotNull()
    val workoutFlow = workoutControllerProvider.workoutFlow

    // Fitness exercises leave the rotation free, everything else stays in portrait
    val orientation = MutableStateFlow(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

    init {
        // Collected for the whole life of viewModelScope, keeping orientation in step with every
        // exercise change.
        isFitnessExercise
            .onEach { isFitness ->
                orientation.value = when (isFitness) {
                    false -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    true -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }
            }
            .launchIn(viewModelScope)

        viewModelScope.launch {
            // drop(1) skips the value held when collection starts, Initial at construction, so
            // only later changes are logged; StateFlow ignores equal values, so setting the same
            // mode twice logs once.
            mode.drop(1).collect { mode ->
                val action = if (orientation.first() == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) "rotation" else "click"
                // Every mode other than FullScreenVideo is reported as vertical.
                val state = if (mode == WorkoutViewMode.FullScreenVideo) "horizontal" else "vertical"
                analyticsTracker.trackEventWithParams(
                    "tracker__mode__action",
                    "action" to action,
                    "state" to state
                )
            }
        }
    }

    override fun setMode(mode: WorkoutViewMode) {
        this.mode.value = mode
    }

    /**
     * Once stored, needShowTooltip emits false while the treadmill stays disabled.
     */
    fun setWorkoutTooltipWasShown() {
        viewModelScope.launch {
            wasWorkoutTooltipShownInteractor.dataStore.wasWorkoutTooltipShown.set(true)
        }
    }

    fun updateAudioGuidanceEnabled() {
        viewModelScope.launch {
            // The stored value is inverted, so true gives newValue false, which is logged as "ON".
            val newValue = !isAudioGuidanceEnabledInteractor.dataStore.isAudioGuidanceEnabled.get()
            // Reports the state before the click
            analyticsTracker.trackEventWithParams(
                "tracker__sound__click",
                "sound" to (if (newValue) "OFF" else "ON")
            )
            // Written only after the event is sent, so analytics sees the old setting.
            isAudioGuidanceEnabledInteractor.dataStore.isAudioGuidanceEnabled.set(newValue)
        }
    }
}
