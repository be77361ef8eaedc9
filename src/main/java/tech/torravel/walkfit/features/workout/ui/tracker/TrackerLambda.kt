/*
 * Builds a complete tracker Data state from a DataUpdated event, and draws a short arc marker on a
 * canvas. TrackerLambda is a state reducer: invoke builds its result without reading the incoming
 * state, combining the event with the relative position and active exercise given to its
 * constructor into progress weights, controls, settings and a main area. Walking exercises get a
 * pager with detail, progress and optional map pages plus metrics, while fitness exercises get a
 * video player. ArcMarkerDrawLambda clips a canvas to a path and paints a one-degree arc ending at
 * the given angle, first with the marker paint and then with the overlay paint.
 */
package tech.torravel.walkfit.features.workout.ui.tracker

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.roundToInt
import kotlinx.collections.immutable.persistentListOf
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.fitapps_pedometer.utils.PedometerComputeUtils
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.enums.ExerciseType
import tech.torravel.walkfit.common.models.workout.enums.WorkoutState
import tech.torravel.walkfit.common.models.workout.enums.isFitness
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutExerciseDetailItem
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerState

/**
 * DataUpdated 이벤트로부터 트래커 상태를 만드는 람다 클래스
 */
internal class TrackerLambda(val dataUpdate: WorkoutTrackerEvent.DataUpdated, val relativePosition: Float, val activeWorkoutExercise: WorkoutExercise, val viewModel: WorkoutTrackerViewModel) : (WorkoutTrackerState) -> WorkoutTrackerState {

    override fun invoke(state: WorkoutTrackerState): WorkoutTrackerState {
        val dataUpdated = this.dataUpdate
        // The current exercise's progress is relativePosition rounded half-up to three decimals
        // through its decimal string, so 0.4567 becomes 0.457.
        val workout = dataUpdated.workout
        // 전체 운동 시간 대비 각 운동 시간 비율
        val exercisesProgress = workout.exercises
            .fold(persistentListOf<Float>().builder()) { acc, exercise ->
                val progress = exercise.predictedTime.inWholeNanoseconds.toFloat() /
                    dataUpdated.workout.totalDuration.inWholeNanoseconds
                // Each weight is the exercise's predicted time over the workout's total, in
                // nanoseconds, so 120 s of a 600 s workout adds 0.2, kept in exercise order.
                acc.add(progress)
                acc
            }
            .build()
        // 운동 진행 상황
        val progress = WorkoutTrackerState.Data.Progress(
            weights = exercisesProgress,
            currentExerciseProgress = BigDecimal(relativePosition.toDouble().toString()).setScale(3, RoundingMode.HALF_UP).toFloat(),
            currentExerciseIndex = this.activeWorkoutExercise.position,
        )
        // Only FINISHED, EXERCISES_FINISHED and STOPPED switch to the finished controls. Every other state keeps the
        // active controls.
        val controls = when (dataUpdated.state) {
            WorkoutState.FINISHED,
            WorkoutState.EXERCISES_FINISHED,
            WorkoutState.STOPPED,
            -> WorkoutTrackerState.Data.Controls.Finished
            else -> {
                // Any non-finished state other than RUNNING, such as a pause, yields isResumed
                // false.
                val isRunning = dataUpdated.state == WorkoutState.RUNNING
                // The music control is enabled when at least one installed music app was reported.
                val isMusicAppsPanelAvailable = dataUpdated.installedMusicApps.isNotEmpty()
                // Going back is allowed only when the active exercise is not the first, position
                // 0.
                val isPreviousVisible = this.activeWorkoutExercise.position > 0
                WorkoutTrackerState.Data.Controls.Active(
                    isResumed = isRunning,
                    isMusicEnabled = isMusicAppsPanelAvailable,
                    canStartPreviousExercise = isPreviousVisible,
                )
            }
        }
        // 오디오 안내 활성화 여부
        val settings = WorkoutTrackerState.Data.Settings(
            isAudioGuidanceChecked = dataUpdated.isAudioGuidanceEnabled,
        )
        // The main area depends only on the active exercise's type, not on the workout state.
        val main = when (this.activeWorkoutExercise.type) {
            ExerciseType.WALKING -> {
                // A null list of activity details still produces a Details page, just with no
                // entries.
                val activityDetails = dataUpdated.exerciseActivityDetails ?: emptyList()
                // Pages are added in a fixed order, Details, Progress and then Map, so the pager
                // holds two or three items.
                val pagerItems = persistentListOf<WorkoutTrackerState.Data.Main.Pager.PagerItem>().builder().apply {
                    val details = activityDetails
                        .fold(persistentListOf<WorkoutExerciseDetailItem>().builder()) { acc, activityDetail ->
                            acc.add(WorkoutExerciseDetailItem(
                                key = activityDetail.position,
                                title = activityDetail.name,
                                pace = if (activityDetail.exerciseType.isFitness) {
                                    // Fitness entries show no pace value.
                                    WorkoutExerciseDetailItem.PaceValue.Empty
                                } else {
                                    // Pace comes from a speed in km/h computed from the entry's
                                    // distance and time, then converted to pace and shown in the
                                    // event's units.
                                    WorkoutExerciseDetailItem.PaceValue.Data(
                                        pace = PedometerComputeUtils.convertSpeedToPace(
                                            speedKmh = PedometerComputeUtils.computeSpeed(
                                                distanceMeters = activityDetail.distanceMeters,
                                                time = activityDetail.time,
                                            ),
                                        ),
                                        units = dataUpdated.units,
                                    )
                                },
                                calories = activityDetail.calories.roundToInt().toString(),
                            ))
                            // Calories are shown as a whole number, rounded to the nearest
                            // integer, so 12.5 becomes "13".
                            acc
                        }
                        .build()
                    // 운동 종목별 세부 정보
                    add(WorkoutTrackerState.Data.Main.Pager.PagerItem.Details(details))
                    // 현재 운동 진행 상황
                    add(WorkoutTrackerState.Data.Main.Pager.PagerItem.Progress(
                        progress = this@TrackerLambda.relativePosition,
                        timeLeft = dataUpdated.exerciseTimeLeft.second,
                        exerciseName = this@TrackerLambda.activeWorkoutExercise.name,
                    ))
                    // GPS 사용이 활성화 된 경우 지도를 페이저에 추가
                    if (dataUpdated.isAllowedToUseGps) {
                        add(WorkoutTrackerState.Data.Main.Pager.PagerItem.Map)
                    }
                }.build()
                // The metrics are the event's running totals, with the raw distance wrapped as
                // meters.
                WorkoutTrackerState.Data.Main.Pager(
                    items = pagerItems,
                    showSwipeTint = true,
                    isSoundEnabled = dataUpdated.isAudioGuidanceEnabled,
                    metrics = WorkoutTrackerState.Data.Main.Pager.MainMetrics(
                        units = dataUpdated.units,
                        calories = dataUpdated.calories,
                        steps = dataUpdated.steps,
                        pace = dataUpdated.pace,
                        targetPace = dataUpdated.targetPace,
                        totalTime = dataUpdated.totalTime,
                        distance = Meter(dataUpdated.distance),
                    ),
                )
            }
            // Fitness exercises show the video player and carry no pager metrics.
            ExerciseType.FITNESS -> {
                // 영상 형태의 Main
                WorkoutTrackerState.Data.Main.VideoPlayer
            }
        }
        // Full-screen mode is copied straight from the event.
        return WorkoutTrackerState.Data(
            progress = progress,
            controls = controls,
            settings = settings,
            main = main,
            isFullScreenMode = dataUpdated.isFullsScreenModeEnabled,
        )
    }
}

/**
 * 경로로 클리핑한 뒤 지정 각도 바로 앞에 1도 길이의 호를 두 페인트로 그리는 람다 클래스
 */
class ArcMarkerDrawLambda(val canvas: Canvas, val path: Path, val angle: Float, val arcRect: RectF, val markerPaint: Paint, val markerOverlayPaint: Paint) : (Canvas) -> Unit {

    /**
     * The clip is applied to the canvas field and is not restored here, so it stays in effect for
     * later drawing on that canvas until the caller restores it.
     */
    override fun invoke(savedCanvas: Canvas) {
        // 저장된 캔버스가 아닌 전달받은 canvas 에 그림
        canvas.clipPath(path)
        // The arc spans the degree just before angle: for angle 90 it starts at 89 and sweeps 1
        // degree to 90.
        val startAngle = angle - 1.0f
        // useCenter is false, so only the arc segment is drawn, with no wedge to the center.
        canvas.drawArc(arcRect, startAngle, 1.0f, false, markerPaint)
        // The overlay paint is drawn second so it sits on top of the marker paint.
        canvas.drawArc(arcRect, startAngle, 1.0f, false, markerOverlayPaint)
    }
}
