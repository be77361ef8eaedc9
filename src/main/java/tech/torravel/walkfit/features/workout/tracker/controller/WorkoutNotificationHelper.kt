/*
 * Builds the content of the ongoing workout notification from the current state of a
 * WorkoutController. updateNotification reads the controller's current exercise, state, countdown
 * and elapsed time into a NotificationCompat.Builder, delegating the title to setContentTitle. It
 * then adds action buttons chosen by state, each made by createAction. Every button is a
 * PendingIntent aimed at a service in this app's package, identified by one of the
 * NotificationAction keys.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import com.walkfit.weightloss.steptracker.pedometer.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.fitapps_core.enums.EnumWithKey
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.WorkoutState
import tech.torravel.walkfit.common.models.workout.enums.ExerciseType
import tech.torravel.walkfit.core.extensions.firstValue
import tech.torravel.walkfit.core.property.PaceProperty
import tech.torravel.walkfit.core.utils.DurationUtils
import tech.torravel.walkfit.core_android.extensions.property.toFormattedString
import tech.torravel.walkfit.domain.notifications.helper.PedometerNotificationHelper

class WorkoutNotificationHelper @AssistedInject constructor(
    @Assisted private val workoutController: WorkoutController,
    @ApplicationContext private val context: Context,
    private val notificationHelper: PedometerNotificationHelper,
) {
    /**
     * Dagger supplies the context and PedometerNotificationHelper, so callers only pass the
     * controller whose state the notification mirrors.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(workoutController: WorkoutController): WorkoutNotificationHelper
    }

    /**
     * Each key becomes an Intent action string, so whatever handles these intents must match on
     * the same keys.
     */
    enum class NotificationAction(override val key: String) : EnumWithKey {
        PREVIOUS("workout.play_previous_workout_block"),
        PLAY("workout.play_workout"),
        PAUSE("workout.pause_workout"),
        STOP("workout.stop_workout"),
        NEXT("workout.play_next_workout_block"),
        FINISH("workout.finish_workout")
    }

    private suspend fun updateNotification(builder: NotificationCompat.Builder) {
        // Without a current exercise the builder is left untouched, including its title and
        // actions.
        val currentExercise = workoutController.currentExercise.value ?: return

        // Progress and countdown text are shown only while exercises remain, and are skipped once
        // the workout reaches EXERCISES_FINISHED.
        if (workoutController.workoutState.value != WorkoutState.EXERCISES_FINISHED) {
            // Only timed exercises have a length; any other kind gives a maximum of 0.
            val time = when (val value = currentExercise.value) {
                is WorkoutExercise.Value.Time -> value.duration
                else -> 0L
            }
            // The filled part is length minus time remaining, so a length of 60 with 20 remaining
            // fills 40 of 60.
            val timeLeft = (time - (workoutController.introTimeLeft.value?.second?.value ?: 0L)).toInt()
            builder.setProgress(time.toInt(), timeLeft, false);

            workoutController.introTimeLeft.value?.let {
                val millis = it.second
                workoutController.workoutWithExercises.value?.let { workout ->
                    builder.setContentText(
                        String.format("%02d:%02d (%d/%d)", millis.toMinutes(), millis.toSeconds() % 60, currentExercise.index + 1, workout.exercises.size)
                    )
                }
            }
        }

        setContentTitle(builder)

        val currentState = workoutController.workoutState.value
        // After the exercises finish, the subtext holds only the elapsed duration, without the
        // "name • " prefix.
        val name = if (currentState == WorkoutState.EXERCISES_FINISHED) {
            ""
        } else {
            "${currentExercise.name} • "
        } + DurationUtils.formatDuration(workoutController.elapsedTime.value.value)

        builder.setSubText(name)

        // Buttons depend on state: PAUSED offers play and stop, RUNNING offers navigation and
        // pause, and EXERCISES_FINISHED offers finish only. Any other state gets no buttons.
        when (workoutController.workoutState.value) {
            WorkoutState.PAUSED -> {
                builder.addAction(createAction(NotificationAction.PLAY, R.string.action_play))
                builder.addAction(createAction(NotificationAction.STOP, R.string.action_stop))
            }
            WorkoutState.RUNNING -> {
                // previous
                if (currentExercise.index > 0)
                    builder.addAction(createAction(NotificationAction.PREVIOUS, R.string.action_previous))
                // pause
                builder.addAction(createAction(NotificationAction.PAUSE, R.string.action_pause))
                // next
                builder.addAction(createAction(NotificationAction.NEXT, R.string.action_next))
            }
            WorkoutState.EXERCISES_FINISHED -> {
                builder.addAction(createAction(NotificationAction.FINISH, R.string.workout_controls_finish))
            }
            else -> {}
        }
    }

    private suspend fun setContentTitle(builder: NotificationCompat.Builder) {
        // Waits for the first value of the step-length flow, which is why this method suspends,
        // and uses it as the unit setting for both formatters.
        val units = workoutController.userStepLengthFlow.firstValue()
        val distanceMeters = Meter(workoutController.currentDistance.value.toDouble())
        val distance = distanceMeters.toFormattedString(units, context, "#.#")
        builder.setContentTitle(
            buildList {
                add("${(workoutController.workoutDetailsSummary.value?.calories ?: 0.0).toInt()} ${context.getString(R.string.units_cal)}")
                add(distance)
                if (workoutController.currentExercise.value?.type != ExerciseType.FITNESS) {
                    add(PaceProperty.format(workoutController.currentDistance.value.toDouble(), units))
                }
            }.joinToString(" | ")
        )
    }

    fun createAction(action: NotificationAction, @StringRes title: Int): NotificationCompat.Action {
        val actionIntent = Intent().apply {
            setAction(action.key)
            setPackage(context.packageName)
        }
        // All buttons share request code 0, but their Intents differ in action, so each gets its
        // own PendingIntent instead of overwriting another.
        val pendingIntent = PendingIntent.getService(context, 0, actionIntent, PendingIntent.FLAG_IMMUTABLE)
        return NotificationCompat.Action(null, context.getString(title), pendingIntent)
    }
}
