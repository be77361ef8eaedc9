/*
 * Shows live progress of the pedometer workout. Once the pedometer service is bound, it finds the
 * service's WorkoutController and collects its flows to fill the progress view: the exercise
 * block, the circle, the minutes and seconds text, and visibility. A TimeCounter tied to the
 * fragment lifecycle counts active time, started and stopped through the ActiveTimeTracker calls.
 * Its elapsed value is seeded from, and written back to, the controller's analytics state under
 * one key. Every collector runs in the view lifecycle scope and only while the view is at least
 * STARTED, so onServiceBound needs the view to exist.
 */
package tech.torravel.walkfit.ui.workout_tracker.adapter.progress

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlin.time.Duration
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.common.models.workout.enums.WorkoutState
import tech.torravel.walkfit.core.utils.lazyNone
import tech.torravel.walkfit.core_android.TimeCounter
import tech.torravel.walkfit.databinding.FragmentWorkoutTrackerProgressBinding
import tech.torravel.walkfit.features.workout.controller.WorkoutController
import tech.torravel.walkfit.ui.pedometer.PedometerService
import tech.torravel.walkfit.ui.workout_tracker.utils.ActiveTimeTracker

@AndroidEntryPoint
class WorkoutTrackerProgressFragment :
    Hilt_WorkoutTrackerProgressFragment<FragmentWorkoutTrackerProgressBinding>(),
    ActiveTimeTracker {

    @Inject
    lateinit var analyticsTracker: AppAnalyticsTracker

    /**
     * Created on first access, normally the bindLifecycle call in onViewCreated, unless
     * startTracking or stopTracking runs earlier.
     */
    private val timeCounter: TimeCounter by lazyNone { TimeCounter() }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, not once per fragment instance.
        analyticsTracker.trackEventWithParams("tracker__pedometer__load")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        timeCounter.bindLifecycle(lifecycle, null)

        // Posted so the style is applied on a later UI-thread pass rather than inside
        // onViewCreated.
        binding.progressLeft.post {
            binding.progressLeft.applyStyle(TargetProgressView.DayWorkoutProgressStyle)
        }
    }

    override fun startTracking() {
        timeCounter.start()
    }

    override fun stopTracking() {
        timeCounter.stop()
    }

    override fun onServiceBound(service: PedometerService) {
        // If the service has no controllers, or none is a WorkoutController, nothing is collected
        // and the counter is not seeded.
        val workoutController = service.controllers
            .orEmpty()
            .filterIsInstance<WorkoutController>()
            .firstOrNull()
            ?: return

        viewLifecycleOwner.lifecycleScope.launch {
            workoutController.exerciseWithPayloadFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .filterNotNull()
                .collect { exercise ->
                    currentCoroutineContext().ensureActive()
                    binding.progressLeft.setUpBlock(exercise)
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            workoutController.treadmillFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { pair ->
                    currentCoroutineContext().ensureActive()
                    // A null pair or a null second value draws an empty circle (0f).
                    val progress = pair?.second?.toFloat() ?: 0f
                    binding.progressLeft.binding.progressCircle.setProgress(progress)
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            workoutController.lastStepsFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { pair ->
                    currentCoroutineContext().ensureActive()
                    val duration = pair?.second ?: Duration.ZERO

                    // Minutes are not wrapped at 60. For example, 3725 s shows minutes "62" and
                    // seconds 3725 % 60 = 5, padded to "05".
                    val minutes = duration.inWholeMinutes
                    val seconds = duration.inWholeSeconds % 60
                    val secondsText = String.format("%02d", seconds)

                    val progressBinding = binding.progressLeft.binding
                    progressBinding.textMinutes.text = minutes.toString()
                    progressBinding.textSeconds.text = secondsText
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            workoutController.workoutStateFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    currentCoroutineContext().ensureActive()
                    // The view is hidden only while the workout is NOT_INITIALIZED and shown in
                    // every other state.
                    binding.progressLeft.isVisible = it != WorkoutState.NOT_INITIALIZED
                }
        }

        // Resume the counter from the time the controller already stored
        val initialDuration = workoutController.analyticsStates["time_pedometer_%"]
        // Seeding happens before the write-back collector starts. That way, values stored under
        // the key continue from the saved time rather than restarting at zero.
        if (initialDuration != null) {
            timeCounter.addElapsed(initialDuration)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            timeCounter.elapsedTime
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    currentCoroutineContext().ensureActive()
                    // Each emission overwrites the stored duration under the same key that was
                    // read for seeding.
                    workoutController.putAnalyticsDuration(it, "time_pedometer_%")
                }
        }
    }

    override fun inflateBinding(group: ViewGroup?): ViewBinding {
        // Not attached to the parent here. The caller is left to add the returned root view.
        return FragmentWorkoutTrackerProgressBinding
            .inflate(layoutInflater, group, false)
    }
}
