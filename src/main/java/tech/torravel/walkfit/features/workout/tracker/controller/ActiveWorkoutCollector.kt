/*
 * Turns each active-workout flag into start or teardown work on the shared controller. True sets
 * up audio guidance, replaces the workout job and pushes the stored GPS settings to the tracker.
 * False shuts the guide down, detaches and stops the tracker, and cancels the job.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fitapps_core_android.data_store.get

class ActiveWorkoutCollector(
    private val controller: WorkoutController
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // Ends the collection if its coroutine was cancelled, so no teardown or setup runs after
        // cancellation.
        currentCoroutineContext().ensureActive()
        if (!value) {
            controller.audioGuider.shutdown()
            val tracker = controller.gpsRoutesTracker.tracker
            tracker.listener = null
            tracker.callback = null
            tracker.stop()
            // The cancelled job stays in workoutJob until a later true value replaces it.
            controller.workoutJob?.cancel()
            return
        }

        controller.audioGuider.setUp(controller)
        // The previous job is cancelled before a new one is stored, so repeated true values leave
        // only the newest job in workoutJob.
        controller.workoutJob?.cancel()
        controller.workoutJob = controller.launch(
            controller.observeActiveWorkoutDependsFlows()
        )

        // Accuracy is read before the update frequency
        controller.gpsRoutesTracker.updateGpsSettings(
            controller.workoutGpsAccuracyInteractor().get(),
            controller.workoutGpsUpdateFrequencyInteractor().get()
        )
    }
}
