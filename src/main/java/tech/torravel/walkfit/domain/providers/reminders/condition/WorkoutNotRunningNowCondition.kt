/*
 * Reminder condition that binds to the pedometer service and allows a reminder only when neither a
 * workout nor a free walk is running or paused. The bind happens inside a suspending coroutine.
 * The connection callback reads the service's controllers, resumes the caller with the answer and
 * then unbinds. A failed bind, a lost connection or a cancelled caller either releases the
 * connection or resolves to true.
 */
package tech.torravel.walkfit.domain.providers.reminders.condition

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

import tech.torravel.fitapps_core_android.ui.service.LocalServiceBinder
import tech.torravel.walkfit.common.models.free_walk.FreeWalkState
import tech.torravel.walkfit.common.models.workout.enums.WorkoutState
import tech.torravel.walkfit.domain.reminder.providers.ReminderConditionProvider
import tech.torravel.walkfit.features.free_walk.controller.FreeWalkController
import tech.torravel.walkfit.features.workout.controller.WorkoutController
import tech.torravel.walkfit.ui.pedometer.PedometerService

class WorkoutNotRunningNowCondition(
    private val context: Context,
) : ReminderConditionProvider {

    /**
     * Suspends until the connection callback or a failed bind supplies the answer.
     */
    override suspend fun canShow() = suspendCancellableCoroutine { continuation ->
        val serviceConnection = object : ServiceConnection {
            override fun onServiceConnected(className: ComponentName?, serviceBinder: IBinder?) {
                val pedometerService =
                    (serviceBinder as? LocalServiceBinder<*>)?.service as PedometerService?

                val workoutController = pedometerService
                    ?.controllers
                    ?.filterIsInstance<WorkoutController>()
                    ?.firstOrNull()
                // A missing service, controller or state stays null and counts as not running.
                val workoutState = workoutController?.getWorkoutState()

                val isRunningWorkout =
                    workoutState == WorkoutState.RUNNING || workoutState == WorkoutState.PAUSED

                val freeWalkController = pedometerService
                    ?.controllers
                    ?.filterIsInstance<FreeWalkController>()
                    ?.firstOrNull()
                val freeWalkState = freeWalkController?.getState()

                val isRunningOrPausedFreeWalk =
                    freeWalkState == FreeWalkState.RUNNING || freeWalkState == FreeWalkState.PAUSED

                // Resumes first, so the caller gets its answer before the connection is released.
                continuation.resume(!(isRunningWorkout || isRunningOrPausedFreeWalk))
                try {
                    context.unbindService(this)
                } catch (exception: IllegalArgumentException) {
                    // The service may already be unbound
                }
            }

            // A lost connection is treated as no active session, so the reminder is allowed.
            override fun onServiceDisconnected(name: ComponentName?) {
                continuation.resume(true)
            }
        }

        val intent = Intent(context, PedometerService::class.java)
        // BIND_AUTO_CREATE creates the service if it is not already running, so the check can run
        // even when no session is active.
        val isBound = context.bindService(
            intent,
            serviceConnection,
            Context.BIND_AUTO_CREATE or Context.BIND_IMPORTANT,
        )
        // On a failed bind the connection is still unbound, with the error ignored, and the
        // condition resolves to true rather than blocking the reminder.
        if (!isBound) {
            try {
                context.unbindService(serviceConnection)
            } catch (exception: IllegalArgumentException) {
                // The service may already be unbound
            }
            continuation.resume(true)
            return@suspendCancellableCoroutine
        }

        // Cancelling while waiting for the callback unbinds the connection, so it does not outlive
        // the caller.
        continuation.invokeOnCancellation {
            try {
                context.unbindService(serviceConnection)
            } catch (exception: IllegalArgumentException) {
                // We doesn't worry about this exception
            }
        }
    }
}
