/*
 * Shows a pedometer workout's intro progress in the progressLeft view. Once a PedometerService
 * connects, it collects the workout controller's current exercise, intro progress, intro countdown
 * and workout state, each only while the view lifecycle is at least STARTED. It also runs an
 * active-time counter that ActiveTimeTracker start and stop calls drive. The counter is restored
 * from the analytics value under "time_pedometer_%" and written back on every tick.
 * onServiceConnected reads viewBinding and viewLifecycleOwner, so it must run while the view
 * exists.
 */
package tech.torravel.walkfit.ui.workout.adapter.progress

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.fitapps_core.data.units.time.Seconds
import tech.torravel.walkfit.common.models.workout.WorkoutState
import tech.torravel.walkfit.core.utils.createLazy
import tech.torravel.walkfit.core_android.TimeCounter
import tech.torravel.walkfit.databinding.FragmentWorkoutTrackerProgressBinding
import tech.torravel.walkfit.ui.pedometer.PedometerService
import tech.torravel.walkfit.ui.widgets.progress.arc.ControlsClickListener
import tech.torravel.walkfit.ui.workout.utils.ActiveTimeTracker

@AndroidEntryPoint
class WorkoutTrackerProgressFragment : BaseTrackerFragment<FragmentWorkoutTrackerProgressBinding>(),
    ActiveTimeTracker {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * The same counter instance serves start, stop, the lifecycle attach and the tick collector.
     */
    private val activeTimeCounter = createLazy { TimeCounter.create() }

    override fun onResume() {
        super.onResume()
        analyticsManager.logEvent("tracker__pedometer__load")
    }

    override fun start() {
        activeTimeCounter.value.start()
    }

    override fun stop() {
        activeTimeCounter.value.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the counter to the fragment's own lifecycle, not the view lifecycle, with no extra
        // argument.
        activeTimeCounter.value.attach(lifecycle, null)
        // Posting runs the listener only after the view is attached, passing this fragment as the
        // tracker its controls call start and stop on.
        viewBinding.progressLeft.post(ControlsClickListener(viewBinding, 1, this))
    }

    override fun createViewBinding(container: ViewGroup?) =
        FragmentWorkoutTrackerProgressBinding.inflate(layoutInflater, container, false)

    override fun onServiceConnected(service: PedometerService) {
        service.workoutController.run {
            val exerciseOwner = viewLifecycleOwner
            val exerciseFlow = currentExercise
                .flowWithLifecycle(exerciseOwner.lifecycle, Lifecycle.State.STARTED)
                .filterNotNull()
            exerciseOwner.lifecycleScope.launch {
                exerciseFlow.collect {
                    // Skips the update if the view-lifecycle scope was cancelled between emission
                    // and handling.
                    currentCoroutineContext().ensureActive()
                    viewBinding.progressLeft.setUpBlock(it)
                }
            }

            val progressOwner = viewLifecycleOwner
            val progressFlow = introTimeLeftMillisFlow
                .flowWithLifecycle(progressOwner.lifecycle, Lifecycle.State.STARTED)
            progressOwner.lifecycleScope.launch {
                progressFlow.collect { pair ->
                    currentCoroutineContext().ensureActive()
                    // A null pair or a null second value falls back to 0, leaving the arc empty.
                    viewBinding.progressLeft.binding.progressArc.progress =
                        pair?.second?.toFloat() ?: DEFAULT_ZERO.toFloat()
                }
            }

            val timeOwner = viewLifecycleOwner
            // Mapping to whole Seconds and dropping repeats means the labels change only when the
            // displayed second changes, not on every emission.
            val timeFlow = introTimeLeft
                .map { pair -> pair?.second?.toSeconds() ?: Seconds(DEFAULT_ZERO.toLong()) }
                .distinctUntilChanged()
                .flowWithLifecycle(timeOwner.lifecycle, Lifecycle.State.STARTED)
            timeOwner.lifecycleScope.launch {
                timeFlow.collect { seconds ->
                    currentCoroutineContext().ensureActive()
                    viewBinding.progressLeft.binding.apply {
                        tvMinutes.text = seconds.toMinutes().toString()
                        // For 125 seconds the seconds label shows "05", and the minutes label
                        // shows whatever toMinutes gives.
                        tvSeconds.text = "%02d".format(seconds.value % 60)
                    }
                }
            }

            val stateOwner = viewLifecycleOwner
            val stateFlow = workoutState
                .flowWithLifecycle(stateOwner.lifecycle, Lifecycle.State.STARTED)
            stateOwner.lifecycleScope.launch {
                stateFlow.collect {
                    currentCoroutineContext().ensureActive()
                    // The block stays hidden only while the workout is NOT_INITIALIZED; every
                    // other state shows it.
                    viewBinding.progressLeft.isVisible = it != WorkoutState.NOT_INITIALIZED
                }
            }

            // Restore the active time stored for this tracker before collecting new values
            (analyticsTrackerState["time_pedometer_%"] as Long?)?.let {
                // Restoring before collection starts lets the first tick continue from the stored
                // time instead of zero.
                activeTimeCounter.value.restore(it)
            }
            val counterOwner = viewLifecycleOwner
            val counterFlow = activeTimeCounter.value.timeFlow()
                .flowWithLifecycle(counterOwner.lifecycle, Lifecycle.State.STARTED)
            counterOwner.lifecycleScope.launch {
                counterFlow.collect {
                    currentCoroutineContext().ensureActive()
                    // Each tick overwrites the stored value that a later connection restores
                    // above.
                    putAnalyticsTimestamp(it.value, "time_pedometer_%")
                }
            }
        }
    }

    companion object {
        /**
         * Fallback used when the intro progress or time left is missing.
         */
        private const val DEFAULT_ZERO = 0
    }
}
