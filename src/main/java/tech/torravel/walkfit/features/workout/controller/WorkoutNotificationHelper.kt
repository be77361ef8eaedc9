/*
 * Fills a caller-supplied NotificationCompat.Builder with the live state of a workout held by a
 * WorkoutController. updateNotification is the entry point. It reads the controller's current
 * exercise, time, duration and state, and sets the progress bar and subtext. It then calls
 * setContentTitle for the calories, distance and pace summary and adds state-dependent buttons
 * built by createAction. Each button fires a PendingIntent at a service in this app's package,
 * whose intent action is a NotificationAction key. Instances come from AssistedFactory, which
 * supplies the controller; injection supplies the context and notification helper.
 */
package tech.torravel.walkfit.features.workout.controller

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlinx.coroutines.flow.first
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.fitapps_core.enums.EnumWithKey
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.enums.ExerciseType
import tech.torravel.walkfit.common.models.workout.enums.WorkoutState
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.core.property.CaloriesProperty
import tech.torravel.walkfit.core.property.DistanceProperty
import tech.torravel.walkfit.core.property.PaceProperty
import tech.torravel.walkfit.core.utils.DurationUtils
import tech.torravel.walkfit.core_android.extensions.property.formatCalories
import tech.torravel.walkfit.core_android.extensions.property.formatDistance
import tech.torravel.walkfit.domain.notifications.helper.PedometerNotificationHelper

class WorkoutNotificationHelper @AssistedInject constructor(
    @Assisted
    internal val workoutController: WorkoutController,

    @ApplicationContext
    private val context: Context,

    internal val notificationHelper: PedometerNotificationHelper
) {

    /**
     * Builds the title by joining parts with " | ", for example "120 kcal | 1.2 km | <pace>".
     * Calories are always included. Distance is left out only when the workout is all fitness, and
     * a null workout still shows it because of the != true check. Pace is left out only when the
     * current exercise is of type FITNESS.
     */
    private suspend fun setContentTitle(builder: NotificationCompat.Builder) {
        val units = workoutController.userUnitsFlow.firstNotNull()
        val list = mutableListOf<String>()
        list.add(CaloriesProperty.formatCalories(
            context = context,
            value = workoutController.caloriesState.value.toInt()
        ))
        if (workoutController.workoutWithExercises.value?.isAllFitness() != true) {
            list.add(
                DistanceProperty.formatDistance(
                    distance = Meter(workoutController.distanceState.value),
                    units = units,
                    context = context,
                    pattern = "#.#"
                )
            )
        }
        if (workoutController.currentExerciseFlow.first()?.type != ExerciseType.FITNESS) {
            list.add(
                PaceProperty.formatPace(
                    pace = workoutController.paceState.value,
                    units = units
                )
            )
        }
        builder.setContentTitle(list.joinToString(" | "))
    }

    /**
     * Every action uses request code 0. Intents differ by their action string, so each
     * NotificationAction still gets its own PendingIntent rather than sharing one. The action has
     * no icon, only the label.
     */
    private fun createAction(
        action: NotificationAction,
        @StringRes labelResId: Int,
    ): NotificationCompat.Action {
        val intent = Intent().apply {
            setAction(action.key)
            setPackage(context.packageName)
        }

        val pendingIntent = PendingIntent.getService(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        return NotificationCompat.Action(null, context.getString(labelResId), pendingIntent)
    }

    suspend fun updateNotification(builder: NotificationCompat.Builder) {
        // With no current exercise, the builder is left untouched.
        val currentExercise = workoutController.currentExerciseFlow.first() ?: return

        // update time
        if (workoutController.getWorkoutState() != WorkoutState.EXERCISES_FINISHED) {
            // Only time-based exercises have a planned length; every other kind counts as zero
            // here.
            val exerciseTime = when(val exerciseValue = currentExercise.value) {
                is WorkoutExercise.Value.Time -> exerciseValue.time
                else -> Duration.ZERO
            }
            // setProgress takes max first and progress second. So the bar shows exerciseTime out
            // of exerciseTime plus blockTime. For example, a 60 s exercise with 30 s of block time
            // gives max 90 and progress 60. A non-time exercise gives progress 0.
            val blockTime = workoutController.timeFlow.value?.second ?: Duration.ZERO
            val totalTime = exerciseTime + blockTime
            builder.setProgress(
                totalTime.toLong(DurationUnit.SECONDS).toInt(),
                exerciseTime.toLong(DurationUnit.SECONDS).toInt(),
                false,
            )

            workoutController.timeFlow.value?.let { stepData ->
                val workout = workoutController.workoutWithExercises.value
                if (workout != null) {
                    val duration = DurationUtils.formatDuration(
                        duration = stepData.second,
                        roundUp = true
                    )
                    // position is zero-based, so position 2 in a five-exercise workout gives
                    // "(3/5)".
                    val orderStr = "(${currentExercise.position + 1}/${workout.exercises.size})"
                    builder.setSubText("$duration $orderStr")
                }
            }
        }

        // update title, value and pace
        setContentTitle(builder)
        // Once exercises are finished, the exercise name and bullet are dropped and only the total
        // duration is shown.
        val setContent = if (workoutController.getWorkoutState() != WorkoutState.EXERCISES_FINISHED) {
            "${currentExercise.name} \u2022 "
        } else {
            ""
        }
        val durationStr = DurationUtils.formatDuration(
            duration = workoutController.durationFlow.value,
            roundUp = false
        )
        builder.setContentText("$setContent$durationStr")

        // update buttons
        when (workoutController.getWorkoutState()) {
            WorkoutState.EXERCISES_FINISHED -> {
                createAction(
                    action = NotificationAction.FINISH,
                    labelResId = R.string.workout_finish
                ).let { builder.addAction(it) }
            }

            WorkoutState.PAUSED -> {
                createAction(
                    action = NotificationAction.PLAY,
                    labelResId = R.string.workout_resume
                ).let { builder.addAction(it) }

                createAction(
                    action = NotificationAction.STOP,
                    labelResId = R.string.workout_stop
                ).let { builder.addAction(it) }
            }

            WorkoutState.RUNNING -> {
                // Previous is hidden on the first exercise, since there is nothing before position
                // 0.
                if (currentExercise.position > 0) {
                    createAction(
                        action = NotificationAction.PREVIOUS,
                        labelResId = R.string.workout_previous_exercise
                    ).let { builder.addAction(it) }
                }
                createAction(
                    action = NotificationAction.PAUSE,
                    labelResId = R.string.workout_pause,
                ).let { builder.addAction(it) }
                createAction(
                    action = NotificationAction.NEXT,
                    labelResId = R.string.workout_next_exercise
                ).let { builder.addAction(it) }
            }

            else -> {}
        }
    }

    /**
     * Each key becomes the intent action of the PendingIntent built in createAction. Renaming a
     * key changes which intents the service receives.
     */
    enum class NotificationAction(override val key: String) : EnumWithKey {
        PREVIOUS("workout.play_previous_workout_block"),
        PLAY("workout.play_workout"),
        PAUSE("workout.pause_workout"),
        STOP("workout.stop_workout"),
        NEXT("workout.play_next_workout_block"),
        FINISH("workout.finish_workout"),
    }

    /**
     * Lets callers build a helper for a specific WorkoutController at runtime, while the context
     * and PedometerNotificationHelper are injected.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(workoutController: WorkoutController): WorkoutNotificationHelper
    }
}
