/*
 * Shows a workout's GPS route on a map and switches between a compact map under a time panel and a
 * full-screen interactive map, based on the workout mode shared through the activity-scoped view
 * model. Once the pedometer service connects, the fragment mirrors the service's route points,
 * current exercise title and intro countdown into the view, collecting only while the view
 * lifecycle is at least STARTED. Two time counters measure how long each map mode is on screen.
 * Their values are restored from, and written back to, the service's analytics state under
 * separate keys, so totals carry over when the fragment is recreated. The mode collector runs the
 * animations, sets map gestures and clickability, and chooses which counter runs.
 */
package tech.torravel.walkfit.ui.workout.adapter.map

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.GoogleMap
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import tech.torravel.fitapps_core.data.units.time.Seconds
import tech.torravel.walkfit.core.utils.DurationUtils
import tech.torravel.walkfit.core_android.TimeCounter
import tech.torravel.walkfit.core_android.extensions.hide
import tech.torravel.walkfit.core_android.extensions.show
import tech.torravel.walkfit.ui.pedometer.PedometerService
import tech.torravel.walkfit.ui.workout.WorkoutMuteVisibilityCallback
import tech.torravel.walkfit.ui.workout.WorkoutViewAnimator
import tech.torravel.walkfit.ui.workout.WorkoutViewMode
import tech.torravel.walkfit.ui.workout.WorkoutViewModel
import tech.torravel.walkfit.ui.workout.utils.ActiveTimeTracker

/**
 * Counts map time by mode through ActiveTimeTracker; the base class receives its view model
 * through the overridden property.
 */
@AndroidEntryPoint
class WorkoutTrackerMapFragment : BaseWorkoutTrackerMapFragment<WorkoutTrackerMapViewModel>(),
    ActiveTimeTracker {

    /**
     * Fragment-scoped, so it lives only as long as this fragment; the override below hands the
     * same instance to the base class.
     */
    private val mapViewModel: WorkoutTrackerMapViewModel by viewModels()
    override val viewModel: WorkoutTrackerMapViewModel
        get() = mapViewModel

    /**
     * Scoped to the activity, so every fragment reading modeState sees the same mode and can
     * change it.
     */
    private val workoutViewModel: WorkoutViewModel by viewModels({ requireActivity() })

    /**
     * NONE skips synchronisation, which works only while these are touched from the main thread
     * alone, as all uses here are.
     */
    val animator by lazy(LazyThreadSafetyMode.NONE) { WorkoutViewAnimator() }

    val defaultMapTimeTracker by lazy(LazyThreadSafetyMode.NONE) { TimeCounter.create() }

    val fullScreenMapTimeTracker by lazy(LazyThreadSafetyMode.NONE) { TimeCounter.create() }

    /**
     * Analytics names that the base class reads through these overrides.
     */
    override val trackerScreenName: String = "tracker__gps_map__interaction"

    override val dotsEventName: String = "tracker__gps_map__load"

    override val permissionEventName: String = "tracker__no_gps__load"

    /**
     * Gives the mute control back to the activity whenever this screen is not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        (requireActivity() as WorkoutMuteVisibilityCallback).showMuteControl()
    }

    override fun onResume() {
        super.onResume()
        // While the error layout is showing, the mute control is left as it was instead of hidden.
        if (binding.errorLayout.isVisible)
            return

        (requireActivity() as WorkoutMuteVisibilityCallback).hideMuteControl()
    }

    /**
     * Any mode other than FullScreenMap, including Initial and FullScreenVideo, is counted as
     * default-map time.
     */
    override fun start() {
        if (workoutViewModel.modeState.value == WorkoutViewMode.FullScreenMap)
            fullScreenMapTimeTracker.startCounting()
        else defaultMapTimeTracker.startCounting()
    }

    /**
     * Stops both counters because the caller does not say which mode it is leaving.
     */
    override fun stop() {
        defaultMapTimeTracker.stopCounting()
        fullScreenMapTimeTracker.stopCounting()
    }

    override fun onServiceConnected(service: PedometerService) {
        // Uses the view lifecycle so every collector is cancelled when the view is destroyed, even
        // if the service stays connected.
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                // Each new route list from the service replaces the view model's routes wholesale.
                service.core.gpsRoutePoints
                    .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .collect {
                        mapViewModel.routes.value = it
                    }
            }

            lifecycleScope.launch {
                service.core
                    .currentExercise
                    .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .filterNotNull()
                    .collect { exercise ->
                        binding.exerciseTitleText.text = exercise.title
                    }
            }

            // A null pair, or one without a second value, shows as 0. For example, Seconds(75) is
            // sent to the formatter as 75000 ms. distinctUntilChanged drops repeated seconds
            // before the text is reset.
            lifecycleScope.launch {
                service.core.introTimeLeft
                    .map { pair -> pair?.second?.toSeconds() ?: Seconds(0L) }
                    .distinctUntilChanged()
                    .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .collect { seconds ->
                        val time = DurationUtils.formatSecondsToTimer(seconds.value * 1000)
                        binding.workoutTimeText.text = time
                    }
            }

            // Restore the time already counted for each map mode
            with(service.core.analyticsTrackerState) {
                get("time_gps_%")?.let { defaultMapTimeTracker.setTimestamp(it) }
                get("time_gps_fullmode_%")?.let { fullScreenMapTimeTracker.setTimestamp(it) }
            }

            // Each counter tick is saved under the same key that was read above, so the restore
            // and the save round-trip.
            lifecycleScope.launch {
                defaultMapTimeTracker.currentTimeState
                    .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .collect {
                        service.core.putAnalyticsTimestamp(it.value, "time_gps_%")
                    }
            }

            lifecycleScope.launch {
                fullScreenMapTimeTracker.currentTimeState
                    .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .collect {
                        service.core.putAnalyticsTimestamp(it.value, "time_gps_fullmode_%")
                    }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // For any mode, exactly one of these two predicates is true, so at most one counter is
        // eligible to run.
        defaultMapTimeTracker.bindLifecycle(lifecycle) {
            workoutViewModel.modeState.value != WorkoutViewMode.FullScreenMap
        }

        fullScreenMapTimeTracker.bindLifecycle(lifecycle) {
            workoutViewModel.modeState.value == WorkoutViewMode.FullScreenMap
        }

        with(binding) {
            // Tapping the compact map enters full screen. Close returns to Default. The location
            // button re-centres the route.
            workoutMap.setOnClickListener { workoutViewModel.modeState.value = WorkoutViewMode.FullScreenMap }
            btnClose.setOnClickListener { workoutViewModel.modeState.value = WorkoutViewMode.Default }
            btnLocation.setOnClickListener { routeCentered = true }

            with(viewLifecycleOwner) {
                lifecycleScope.launch {
                    // User interaction with the map updates routeCentered, keeping the base
                    // class's centring in step with the gestures.
                    workoutMap.interactionStateFlow
                        .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                        .collect {
                            routeCentered = it
                        }
                }
            }
        }

        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                workoutViewModel.modeState
                    .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .collect { mode ->
                        with(binding) {
                            // The mode is re-applied every time the collector restarts at STARTED,
                            // so views and counters are rebuilt after returning from the
                            // background.
                            when (mode) {
                                // Compact map: map gestures are off and the map is clickable, so a
                                // tap reaches the click listener that enters full screen. The
                                // bottom padding keeps the route clear of the time panel.
                                WorkoutViewMode.Default -> {
                                    animator.fadeOut(btnClose, btnLocation)

                                    animator.slideIn(layoutTimeContainer)
                                    animator.animatePaddingBottom(mapView, bottomContentHeight)

                                    setMapGesturedEnabled(false)
                                    workoutMap.isClickable = true
                                    workoutMap.isFocusable = true

                                    defaultMapTimeTracker.startCounting()
                                    fullScreenMapTimeTracker.stopCounting()

                                    // The watermark is lifted by the panel's height minus its own
                                    // bottom padding. For example, a height of 300 with padding of
                                    // 120 lifts it by 180.
                                    val watermark = findGoogleWatermark()
                                    watermark?.let {
                                        animator.animatePaddingBottom(
                                            it,
                                            layoutTimeContainer.height - layoutTimeContainer.paddingBottom
                                        )
                                    }
                                }
                                // The reverse of Default: gestures are on, and the map is not
                                // clickable, so touches drive the map instead of reopening full
                                // screen.
                                WorkoutViewMode.FullScreenMap -> {
                                    animator.fadeIn(btnClose, btnLocation)

                                    animator.slideOut(layoutTimeContainer)
                                    animator.animatePaddingBottom(mapView, 0)

                                    setMapGesturedEnabled(true)
                                    workoutMap.isClickable = false
                                    workoutMap.isFocusable = false

                                    defaultMapTimeTracker.stopCounting()
                                    fullScreenMapTimeTracker.startCounting()

                                    val watermark = findGoogleWatermark()
                                    watermark?.let {
                                        animator.animatePaddingBottom(it, 0)
                                    }
                                }
                                // Video mode leaves the map views and counters exactly as they
                                // were.
                                WorkoutViewMode.FullScreenVideo -> {
                                }
                                // The first layout shows no animation; the panel is hidden, and
                                // its bottom padding is set directly to bottomContentHeight.
                                WorkoutViewMode.Initial -> {
                                    viewBottomGradient.show()
                                    layoutTimeContainer.hide()
                                    layoutTimeContainer.setPadding(
                                        layoutTimeContainer.paddingLeft,
                                        layoutTimeContainer.paddingTop,
                                        layoutTimeContainer.paddingRight,
                                        bottomContentHeight
                                    )

                                    val watermark = findGoogleWatermark()
                                    watermark?.let {
                                        // Posted so the panel's height is read after the pending
                                        // layout pass rather than before it.
                                        layoutTimeContainer.post {
                                            animator.animatePaddingBottom(
                                                it,
                                                layoutTimeContainer.height - layoutTimeContainer.paddingBottom
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
            }
        }
    }

    // Waits for the map to be ready, then turns all of its gestures on or off
    private fun setMapGesturedEnabled(enabled: Boolean) {
        // Each call waits on its own for the map callback, so the most recent mode wins only if
        // the callbacks run in order.
        lifecycleScope.launch {
            val map = suspendCoroutine<GoogleMap> { continuation ->
                binding.mapView.getMapAsync { continuation.resume(it) }
            }
            map.uiSettings.setAllGesturesEnabled(enabled)
        }
    }

    fun findGoogleWatermark(): View? {
        // Returns null when no view carries this tag; every caller then skips the watermark
        // padding.
        return binding.mapView.findViewWithTag<View>("GoogleWatermark")
    }

    companion object
}
