/*
 * Shows the workout's GPS route on a map inside a parent workout screen, switching between a
 * compact layout with an info panel and a full-screen interactive map as the shared
 * WorkoutViewModel's mode changes. Two TimeCounters measure how long the map is seen in each
 * layout. When the pedometer service binds, they are seeded with totals from the
 * WorkoutController's analyticsStates, and each elapsed value they emit is saved back under the
 * same key. The controller also feeds route points into this fragment's own view model and fills
 * the exercise-name and time labels. The parent fragment must host the WorkoutViewModel and
 * implement WorkoutAudioButtonsVisibilityCallback.
 */
package tech.torravel.walkfit.ui.workout_tracker.adapter.map

import android.os.Bundle
import android.view.View
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.maps.android.ktx.awaitMap
import dagger.hilt.android.AndroidEntryPoint
import kotlin.time.Duration
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import tech.torravel.walkfit.core.utils.DurationUtils
import tech.torravel.walkfit.core.utils.lazyNone
import tech.torravel.walkfit.core_android.TimeCounter
import tech.torravel.walkfit.core_android.extensions.hide
import tech.torravel.walkfit.features.workout.controller.WorkoutController
import tech.torravel.walkfit.ui.pedometer.PedometerService
import tech.torravel.walkfit.ui.workout_tracker.WorkoutAudioButtonsVisibilityCallback
import tech.torravel.walkfit.ui.workout_tracker.WorkoutViewAnimator
import tech.torravel.walkfit.ui.workout_tracker.WorkoutViewMode
import tech.torravel.walkfit.ui.workout_tracker.WorkoutViewModel
import tech.torravel.walkfit.ui.workout_tracker.utils.ActiveTimeTracker

@AndroidEntryPoint
class WorkoutTrackerMapFragment : Hilt_WorkoutTrackerMapFragment(), ActiveTimeTracker {

    override val viewModel by viewModels<WorkoutTrackerMapViewModel>()

    /**
     * Scoped to the parent fragment, so this fragment and its parent read and write the same mode
     * flow; requireParentFragment throws if the fragment is not nested in another fragment.
     */
    internal val workoutViewModel by viewModels<WorkoutViewModel>(ownerProducer = { requireParentFragment() })

    override val screenName: String = "tracker__gps_map__interaction"

    private val viewAnimator by lazyNone {
        WorkoutViewAnimator()
    }

    override val dotsEventName: String = "tracker__gps_map__load"
    override val permissionEventName: String = "tracker__no_gps__load"

    /**
     * Restores the parent's audio buttons when the map leaves the foreground; the cast fails at
     * runtime if the parent does not implement the callback.
     */
    override fun onPause() {
        super.onPause()

        (requireParentFragment() as WorkoutAudioButtonsVisibilityCallback).showButtons()
    }

    override fun onResume() {
        super.onResume()

        // Buttons are hidden again only while contentLayout is not visible, mirroring the
        // showButtons call in onPause.
        if (binding.contentLayout.visibility != View.VISIBLE) {
            (requireParentFragment() as WorkoutAudioButtonsVisibilityCallback).hideButtons()
        }
    }

    /**
     * gpsTimeCounter covers every mode except FullScreenMap and fullScreenTimeCounter covers
     * FullScreenMap only, as the predicates in onViewCreated show.
     */
    private val gpsTimeCounter by lazyNone { TimeCounter() }
    private val fullScreenTimeCounter by lazyNone { TimeCounter() }

    /**
     * Looked up by tag on every access and null until the map view contains a view with that tag,
     * so each use below is null-guarded.
     */
    private val googleWatermark: View?
        get() = binding.mapView.findViewWithTag("GoogleWatermark")


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both predicates read the current mode, and they are exact opposites, so at any moment
        // exactly one of them returns true.
        gpsTimeCounter.bindLifecycle(lifecycle) {
            workoutViewModel.mode.value != WorkoutViewMode.FullScreenMap
        }
        fullScreenTimeCounter.bindLifecycle(lifecycle) {
            workoutViewModel.mode.value == WorkoutViewMode.FullScreenMap
        }

        // The index tells WorkoutTrackerMapClickListener which view was tapped: 0 for the
        // interaction overlay, 1 and 2 for the two images. A new listener is built on each click.
        binding.interactionView.setOnClickListener {
            WorkoutTrackerMapClickListener(this, 0).onClick(it)
        }
        binding.firstImage.setOnClickListener {
            WorkoutTrackerMapClickListener(this, 1).onClick(it)
        }
        binding.secondImage.setOnClickListener {
            WorkoutTrackerMapClickListener(this, 2).onClick(it)
        }

        // Mirrors the overlay's interaction state into isMoveDisabled, and only while the view is
        // at least STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.interactionView.interactionStateFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { isMoveDisabled = it }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            workoutViewModel.mode
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { mode ->
                    when (mode) {
                        // Padding is set once now and again after layout through post, because
                        // infoLayout.height is only valid after measurement. The watermark then
                        // gets bottom padding equal to the panel's full height so it sits above
                        // the panel.
                        WorkoutViewMode.Initial -> {
                            binding.indicator.hide()
                            binding.infoLayout.visibility = View.VISIBLE
                            binding.infoLayout.setPadding(
                                binding.infoLayout.paddingLeft,
                                binding.infoLayout.paddingTop,
                                binding.infoLayout.paddingRight,
                                bottomContentHeight
                            )

                            googleWatermark?.let {
                                binding.infoLayout.post {
                                    binding.infoLayout.setPadding(
                                        binding.infoLayout.paddingLeft,
                                        binding.infoLayout.paddingTop,
                                        binding.infoLayout.paddingRight,
                                        bottomContentHeight
                                    )
                                    it.updatePadding(
                                        bottom = binding.infoLayout.height
                                    )
                                }
                            }
                        }

                        // Compact layout: the map leaves room for the bottom content, and gestures
                        // are off so taps reach the interaction overlay instead. Time now counts
                        // toward gpsTimeCounter only.
                        WorkoutViewMode.Default -> {
                            viewAnimator.fadeOut(binding.firstImage, binding.secondImage)
                            viewAnimator.slideIn(binding.infoLayout)
                            viewAnimator.animatePaddingBottom(binding.mapView, bottomContentHeight)

                            // awaitMap suspends until the GoogleMap is ready, so the gesture
                            // change is applied asynchronously, after the animations have started.
                            lifecycleScope.launch {
                                val googleMap = binding.mapView.awaitMap()
                                googleMap.uiSettings.setAllGesturesEnabled(false)
                            }

                            binding.interactionView.apply {
                                isClickable = true
                                isFocusable = true
                            }

                            gpsTimeCounter.start()
                            fullScreenTimeCounter.stop()

                            // The watermark's padding excludes the panel's own bottom padding. For
                            // example, a height of 300 with paddingBottom 120 gives 180.
                            googleWatermark?.let {
                                viewAnimator.animatePaddingBottom(
                                    it,
                                    binding.infoLayout.height - binding.infoLayout.paddingBottom
                                )
                            }
                        }

                        // The reverse of Default: the panel slides out, the map padding drops to
                        // 0, gestures are on and the overlay stops consuming clicks. Time counts
                        // toward fullScreenTimeCounter only.
                        WorkoutViewMode.FullScreenMap -> {
                            viewAnimator.fadeIn(binding.firstImage, binding.secondImage)
                            viewAnimator.slideOut(binding.infoLayout)
                            viewAnimator.animatePaddingBottom(binding.mapView, 0)

                            lifecycleScope.launch {
                                val googleMap = binding.mapView.awaitMap()
                                googleMap.uiSettings.setAllGesturesEnabled(true)
                            }

                            binding.interactionView.apply {
                                isClickable = false
                                isFocusable = false
                            }

                            gpsTimeCounter.stop()
                            fullScreenTimeCounter.start()

                            googleWatermark?.let {
                                viewAnimator.animatePaddingBottom(it, 0)
                            }
                        }

                        // The layout and both counters are left exactly as the previous mode set
                        // them.
                        WorkoutViewMode.FullScreenVideo -> Unit
                    }
                }
        }
    }

    /**
     * Starts only the counter that matches the current mode, consistent with the bindLifecycle
     * predicates.
     */
    override fun startTracking() {
        if (workoutViewModel.mode.value == WorkoutViewMode.FullScreenMap) {
            fullScreenTimeCounter.start()
        } else {
            gpsTimeCounter.start()
        }
    }

    override fun stopTracking() {
        gpsTimeCounter.stop()
        fullScreenTimeCounter.stop()
    }

    /**
     * Without a WorkoutController, or if controllers is null, nothing is subscribed and the labels
     * and route stay unset.
     */
    override fun onServiceBound(service: PedometerService) {
        val workoutController = service.controllers?.filterIsInstance<WorkoutController>()?.firstOrNull()
            ?: return

        viewLifecycleOwner.lifecycleScope.launch {
            workoutController.routePointsFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { viewModel.mutableLocations.value = it }
        }

        // Second Label area

        viewLifecycleOwner.lifecycleScope.launch {
            workoutController.currentExerciseFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .filterNotNull()
                .collect { binding.secondLabel.text = it.name }
        }

        // First Label area

        viewLifecycleOwner.lifecycleScope.launch {
            workoutController.timeFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    // timeFlow may emit null, and only the pair's second value is shown. A null
                    // emission displays a zero duration.
                    val duration = it?.second ?: Duration.ZERO
                    binding.firstLabel.text = DurationUtils.formatDuration(duration, true)
                }
        }

        (workoutController.analyticsStates["time_gps_%"] as Duration?)
            ?.let { gpsTimeCounter.addElapsed(it) }

        (workoutController.analyticsStates["time_gps_fullmode_%"] as Duration?)
            ?.let { fullScreenTimeCounter.addElapsed(it) }

        // The counters were seeded from analyticsStates just above, before these collectors start.
        // Each saved duration therefore includes the earlier total rather than only this session's
        // time.
        viewLifecycleOwner.lifecycleScope.launch {
            gpsTimeCounter.elapsedTime
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    // These keys match the ones read from analyticsStates, so a later bind resumes
                    // from the last saved total.
                    workoutController.saveActionDuration(
                        duration = it,
                        key = "time_gps_%"
                    )
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            fullScreenTimeCounter.elapsedTime
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    workoutController.saveActionDuration(
                        duration = it,
                        key = "time_gps_fullmode_%"
                    )
                }
        }
    }
}
