/*
 * Builds the state for a workout preview screen: a summary of distance, time and calories from the
 * workout's blocks, the type's background and icon, an ads flag and a treadmill or outdoor mode.
 * The plan name and the workout are loaded eagerly at construction into state flows that start as
 * null. The summary flow, both analytics events and starting the workout all wait on those loads.
 * Starting the workout first logs the click, then emits the loaded workout on a shared flow.
 */
package tech.torravel.walkfit.features.workout.preview

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import tech.torravel.fitapps_analytics.AnalyticsTracker
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.fitapps_core.data.units.time.Millis
import tech.torravel.fitapps_core.data.units.time.Seconds
import tech.torravel.fitapps_core_android.data_store.update
import tech.torravel.walkfit.common.models.workout.WorkoutBlockWithExercises
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.domain.workout.interactors.training_plan.GetTrainingPlanSystemNameInteractor
import tech.torravel.walkfit.features.workout.preview.models.WorkoutPreviewSummaryData
import tech.torravel.walkfit.features.workout.preview.models.WorkoutTreadmillData
import tech.torravel.walkfit.models.workout.Workout

internal class WorkoutPreviewViewModel(
    val workoutId: Long,
    val workoutType: WorkoutType,
    val dayNumber: Int,
    val initialBlock: List<WorkoutBlockWithExercises>,
    val trainingPlanId: Long,
    private val analyticsTracker: AnalyticsTracker,
    private val localizationProvider: LocalizationProvider,
    private val workoutProvider: WorkoutProvider,
    private val getWorkoutBlocksWithExercisesInteractor: GetWorkoutBlocksWithExercisesInteractor,
    private val getWorkoutWithBlocksInteractor: GetWorkoutWithBlocksInteractor,
    private val getTrainingPlanSystemNameInteractor: GetTrainingPlanSystemNameInteractor,
    private val isTreadmillEnabledInteractor: IsTreadmillEnabledInteractor,
) : BaseViewModel<WorkoutPreviewUiState, WorkoutPreviewSideEvent>() {

    /**
     * Carries the loaded workout when the user starts it; startWorkout is its only emitter here.
     */
    private val mutableSideEvents = MutableSharedFlow<Workout>()
    val sideEvents: Flow<Workout> = mutableSideEvents.asSharedFlow()

    private val showAds: Boolean = localizationProvider.isEnBrLa

    private val units = localizationProvider.units

    /**
     * Loads once, as soon as the view model is created, and holds null until the interactor
     * returns, which is why readers go through firstNotNull.
     */
    private val trainingPlanName: StateFlow<String?> = flow {
        emit(getTrainingPlanSystemNameInteractor(trainingPlanId))
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Uses the same eager one-shot load as the plan name; the null start value is filtered out
     * before the summary uses it.
     */
    private val workoutFlow: StateFlow<Workout?> = flow<Workout> {
        emit(getWorkoutWithBlocksInteractor(workoutId))
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Maps each stored treadmill setting to a display mode: true gives Treadmill and false gives
     * Outdoor. updateTreadmillEnabled writes the setting that feeds this flow.
     */
    val treadmillData = isTreadmillEnabledInteractor().updates.map { isEnabled ->
        WorkoutTreadmillData(
            type = if (isEnabled) WorkoutTreadmillData.Type.Treadmill else {
                WorkoutTreadmillData.Type.Outdoor
            },
        )
    }

    override fun buildInitialState(): WorkoutPreviewUiState {
        // Blocks passed in by the caller are used as they are and never reloaded; only an empty
        // list falls back to the interactor.
        val initialFlow = if (initialBlock.isNotEmpty()) {
            flowOf(initialBlock)
        } else {
            getWorkoutBlocksWithExercisesInteractor(workoutId = workoutId).map { blocks ->
                if (blocks.isEmpty()) {
                    getWorkoutBlocksWithExercisesInteractor(
                        workoutId = workoutId,
                        forceFetch = true,
                    ).first()
                } else {
                    blocks
                }
            }
        }

        return WorkoutPreviewUiState(
            showAds = showAds,
            backgroundFlow = flowOf(
                workoutProvider.getWorkoutTypeBackgroundAssetName(workoutType = workoutType),
            ),
            iconRes = workoutProvider.getWorkoutTypeIconResId(workoutType = workoutType),
            blocksFlow = combine(
                initialFlow,
                units,
                workoutFlow.filterNotNull(),
                ::summary,
            ),
        )
    }

    /**
     * Logging runs before the emit in the same coroutine, so starting also waits for the plan name
     * and the workout to be loaded.
     */
    fun startWorkout() = viewModelScope.launch {
        trackStartClick()
        mutableSideEvents.emit(workoutFlow.firstNotNull())
    }

    private suspend fun trackStartClick() {
        val planName = trainingPlanName.firstNotNull()
        val workout = workoutFlow.firstNotNull()
        analyticsTracker.trackEvent(
            "workout_preview__start__click",
            "day" to dayNumber,
            "day_id" to workoutId,
            "training_plan_id" to trainingPlanId,
            "plan_name" to planName,
            "workout_id" to workoutId,
            "training_plan_id" to trainingPlanId,
            "day_number" to dayNumber,
            "training_plan_name" to planName,
            "workout_name" to workout.name,
        )
    }

    fun trackScreenLoad() {
        viewModelScope.launch {
            val planName = trainingPlanName.firstNotNull()
            val workout = workoutFlow.firstNotNull()
            analyticsTracker.trackEvent(
                "workout_preview__screen__load",
                "day" to dayNumber,
                "day_id" to workoutId,
                "training_plan_id" to trainingPlanId,
                "plan_name" to planName,
                "workout_id" to workoutId,
                "training_plan_id" to trainingPlanId,
                "day_number" to dayNumber,
                "training_plan_name" to planName,
                "workout_name" to workout.name,
            )
        }
    }

    /**
     * Totals every exercise of every block. For a walking workout with two exercises (reps 400 and
     * 600, durations 60 s and 30 s, one pause worth 30 s, calories 10.4 and 5.3), the result is
     * 1000 m, 120 s shown as 2 minutes, and 15.7 rounded to 16 calories.
     */
    private fun summary(
        blocks: List<WorkoutBlockWithExercises>,
        units: Units,
        workout: Workout,
    ): WorkoutPreviewSummaryData {
        var distance = Meter(0)
        var time = Millis(0L)
        var calories = 0.0

        val isFitnessWorkout = workout.activityType == WorkoutActivityType.FITNESS

        for (block in blocks) {
            for (workoutExercise in block.exercises) {
                // Distance is not counted for fitness workouts
                if (!isFitnessWorkout) {
                    // Reps are counted as meters of distance here.
                    workoutExercise.reps?.let { distance += it.toDouble() }
                }

                time += Seconds(workoutExercise.durationSeconds).toMillis()

                // Pause and bonus calories are optional and add nothing when they are null.
                workoutExercise.pause?.let { time += it }

                calories += workoutExercise.calories

                workoutExercise.bonusCalories?.let { calories += it.toDouble() }
            }
        }

        // Fitness workouts report a null distance rather than zero.
        return WorkoutPreviewSummaryData(
            distance = if (isFitnessWorkout) null else distance,
            time = time.minutes,
            calories = calories.roundToInt(),
            units = units,
        )
    }

    /**
     * Writes the setting in the view model scope; the new value reaches the UI through
     * treadmillData.
     */
    fun updateTreadmillEnabled(isEnabled: Boolean) = viewModelScope.launch {
        isTreadmillEnabledInteractor().update(isEnabled)
    }
}
