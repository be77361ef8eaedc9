/*
 * Turns one DataUpdated event into the full tracker screen state. It uses the current progress
 * fraction, the current exercise and whether a map can be shown. invoke builds four sections:
 * progress-bar data, playback controls, settings toggles and the main content area. It then wraps
 * them in a Data value with the fullscreen flag. The main content depends on the exercise type:
 * fitness exercises get a video player, and walking exercises get a swipeable pager of details,
 * progress and, when possible, a map.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import java.math.RoundingMode
import kotlin.math.roundToInt
import kotlinx.collections.immutable.mutate
import kotlinx.collections.immutable.persistentListOf
import tech.torravel.fitapps_pedometer.utils.PedometerComputeUtils
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.WorkoutState
import tech.torravel.walkfit.common.models.workout.enums.ExerciseType
import tech.torravel.walkfit.common.models.workout.enums.isPaceless
import tech.torravel.walkfit.core.utils.mapToPersistentList
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutExerciseDetailItem
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerState

/**
 * Implements (WorkoutTrackerState) -> WorkoutTrackerState, so it can be passed wherever a state
 * transformation is expected. Every value in the result comes from the constructor arguments.
 */
internal class UpdateUiStateReducer(
    private val dataUpdated: WorkoutTrackerEvent.DataUpdated,
    private val progress: Float,
    private val exercise: WorkoutExercise,
    private val mapAvailable: Boolean,
    private val viewModel: WorkoutTrackerViewModel,
) : (WorkoutTrackerState) -> WorkoutTrackerState {

    override fun invoke(
        state: WorkoutTrackerState,
    ): WorkoutTrackerState {
        // Progress is rounded half-up to three decimals through BigDecimal, so 0.45678 becomes
        // 0.457. Each workoutPartStarts entry is one exercise's share of the total duration:
        // durations 60 and 180 with a total of 240 give 0.25 and 0.75.
        val progressData = WorkoutTrackerState.Data.Progress(
            progress = progress.toDouble().toBigDecimal().setScale(3, RoundingMode.HALF_UP).toFloat(),
            exerciseIndex = exercise.index,
            workoutPartStarts = dataUpdated.workout.exercises.mapToPersistentList { value ->
                value.duration.toFloat() / dataUpdated.workout.totalDuration
            },
        )

        // Both FINISHED and EXERCISES_FINISHED show the Finished controls. Every other workout
        // state shows Active controls.
        val controlsData = when (dataUpdated.state) {
            WorkoutState.FINISHED, WorkoutState.EXERCISES_FINISHED -> {
                WorkoutTrackerState.Data.Controls.Finished
            }

            else -> {
                // Any non-finished state other than RUNNING shows as not running. Music needs at
                // least one installed music app. Previous stays disabled on the first exercise
                // (index 0).
                WorkoutTrackerState.Data.Controls.Active(
                    isRunning = dataUpdated.state == WorkoutState.RUNNING,
                    isMusicEnabled = dataUpdated.installedMusicApps.isNotEmpty(),
                    isPreviousEnabled = exercise.index > 0,
                )
            }
        }

        // The GPS toggle is checked only when all three hold: a map is available, GPS is on and
        // location permission is granted.
        val isGpsEnabled = mapAvailable && dataUpdated.isGpsEnabled && dataUpdated.hasLocationPermissions

        // isEnabled depends on mapAvailable alone, so the toggle can be enabled yet unchecked when
        // GPS is off or permission is missing.
        val gpsSettingData = WorkoutTrackerState.Data.Settings.GpsSetting(
            isChecked = isGpsEnabled,
            isEnabled = mapAvailable,
            accuracy = dataUpdated.gpsAccuracy,
            frequency = dataUpdated.gpsUpdateFrequency,
        )

        val settingsData = WorkoutTrackerState.Data.Settings(
            isAudioGuidanceChecked = dataUpdated.isAudioGuidanceEnabled,
            gps = gpsSettingData,
        )

        // The when covers every ExerciseType without an else branch, so a new type needs its own
        // branch here.
        val mainData = when (exercise.type) {
            ExerciseType.FITNESS -> {
                WorkoutTrackerState.Data.Main.VideoPlayer
            }

            ExerciseType.WALKING -> {
                // Pages are added in this order: details, progress, then the map only when
                // mapAvailable. A null details list gives an empty details page. The hint follows
                // the audio guidance setting.
                val pager = WorkoutTrackerState.Data.Main.Pager(
                    isSwipeEnabled = true,
                    isHintVisible = dataUpdated.isAudioGuidanceEnabled,
                    items = persistentListOf<WorkoutTrackerState.Data.Main.Pager.PagerItem>().mutate { items ->
                        items.add(
                            WorkoutTrackerState.Data.Main.Pager.PagerItem.Details(
                                items = dataUpdated.exerciseActivityDetails.orEmpty()
                                    .mapToPersistentList { detail ->
                                        WorkoutExerciseDetailItem(
                                            index = detail.position,
                                            title = detail.exerciseName,
                                            pace = when {
                                                // Paceless exercise types show an empty pace. Other
                                                // types compute speed from distance and time.
                                                // Calories are rounded to the nearest integer, so
                                                // 12.5 shows as 13.
                                                detail.exerciseType.isPaceless -> WorkoutExerciseDetailItem.PaceValue.Empty
                                                else -> PedometerComputeUtils
                                                    .computeSpeed(
                                                        walkedMeters = detail.distanceMeters,
                                                        activityDuration = detail.time.toLong(),
                                                    )
                                                    .let { pace ->
                                                        // Pace is the inverse of speed; zero speed gives zero pace
                                                        WorkoutExerciseDetailItem.PaceValue.Data(
                                                            pace = if (pace == 0.0) 0.0 else 1 / pace,
                                                            units = dataUpdated.units
                                                        )
                                                    }
                                            },
                                            burnedCalories = detail.calories.roundToInt().toString(),
                                        )
                                    },
                            )
                        )
                        items.add(WorkoutTrackerState.Data.Main.Pager.PagerItem.Progress)
                        if (mapAvailable) {
                            items.add(WorkoutTrackerState.Data.Main.Pager.PagerItem.Map)
                        }
                    },
                )

                pager
            }
        }

        // The fullscreen flag is copied straight from the event.
        return WorkoutTrackerState.Data(
            progress = progressData,
            controls = controlsData,
            settings = settingsData,
            main = mainData,
            isFullscreenModeEnabled = dataUpdated.isFullsScreenModeEnabled,
        )
    }
}
