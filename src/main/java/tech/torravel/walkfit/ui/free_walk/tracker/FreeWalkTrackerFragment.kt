/*
 * Runs the free-walk tracking screen, which starts a workout through the pedometer service's
 * free-walk controller and follows it until it ends. When the service connects, the controls get
 * play, pause and stop actions, and the controller's state, goal and property flows are collected
 * into them. A bottom sheet holds the GPS settings. Its slide offset drives the sheet's
 * background, the elevations and the snap view, and the pager's scroll fades the bottom container
 * in and out. Back and stop both go through a quit dialog that finishes the workout, and the
 * screen leaves once a workout started here is no longer running.
 */
package tech.torravel.walkfit.ui.free_walk.tracker

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.transition.Fade
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.walkfit.weightloss.steptracker.pedometer.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.fitapps_core.extention.dp2px
import tech.torravel.fitapps_core.utils.Ranges
import tech.torravel.fitapps_core_android.extention.beginDelayedTransition
import tech.torravel.fitapps_core_android.extention.getColorFromAttr
import tech.torravel.fitapps_core_android.extention.updatePaddings
import tech.torravel.fitapps_core_android.extention.viewLifecycleScope
import tech.torravel.fitapps_dialog.alert.AlertBottomDialog
import tech.torravel.walkfit.core_android.extensions.setResultListener
import tech.torravel.walkfit.databinding.FragmentFreeWalkTrackerBinding
import tech.torravel.walkfit.shared.domain.model.enums.FreeWalkState
import tech.torravel.walkfit.ui.music_apps.MusicAppsBottomSheetDialog
import tech.torravel.walkfit.ui.pedometer.PedometerService
import tech.torravel.walkfit.ui.pedometer.controllers.free_walk.FreeWalkController

@AndroidEntryPoint
internal class FreeWalkTrackerFragment :
    PedometerWorkoutFragment<FragmentFreeWalkTrackerBinding>() {

    companion object {
        /**
         * Maximum elevation for the controllers layout in updateElevation. Scroll distances above
         * it are capped to it.
         */
        private val elevationDp = 8f.dp2px
    }

    private val viewModel: FreeWalkViewModel by viewModels()

    /**
     * Full elevation the bottom sheet reaches in onSlide as its background becomes fully opaque.
     */
    private val elevationPx = 8.dp2px.toInt()

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Assigned in onViewCreated, so it is set before onStart and onStop use it.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<out View>

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            binding.snapView.setProgress(slideOffset * 100)
            // Only the first fifth of the slide is used for the fade. An offset of 0.1 gives 0.5
            // and an alpha of 128, and an offset of 0.2 or more gives full visibility.
            val backgroundVisibility = Ranges.FRACTION.clamp(slideOffset / 0.2f)

            binding.bottomSheet.background.alpha = (backgroundVisibility * 255).roundToInt()

            // Elevation appears only near full opacity. An offset of 0.19 gives 0.95 and an
            // elevation of 0.95 times elevationPx, while anything at 0.9 or below stays flat.
            val elevation =
                if (backgroundVisibility > 0.9f) elevationPx * backgroundVisibility else 0f
            binding.bottomSheet.elevation = elevation
            if (backgroundVisibility >= 1f) {
                // The null check stops the surface colour from being set again on every slide
                // event once the sheet is fully opaque.
                if (binding.controllersLayout.background == null) {
                    requireContext().getColorFromAttr(R.attr.colorSurface)?.let { color ->
                        binding.controllersLayout.setBackgroundColor(color.toInt())
                    }
                }
            } else {
                binding.controllersLayout.background = null
            }
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            binding.settings.scrollViewSettings.beginDelayedTransition(transition = Fade())
            // The settings layout is hidden while the sheet is collapsed. In that state elevation
            // is reset to 0, and otherwise it follows the settings' current scroll.
            val showSettings = newState == BottomSheetBehavior.STATE_COLLAPSED
            binding.settings.layoutSettings.isGone = showSettings
            updateElevation(
                if (showSettings) {
                    0
                } else {
                    binding.settings.scrollViewSettings.scrollY
                },
            )
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int,
        ) {
            // Only the swipe away from the first page fades the container. At page 0 with no
            // offset it is hidden, it fades in while swiping toward page 1, and every later page
            // shows it fully.
            val alpha = if (position == 0) positionOffset else 1f

            if (alpha == 0f) {
                binding.layoutBottomContainer.isGone = true
            } else {
                binding.layoutBottomContainer.alpha = alpha
                binding.layoutBottomContainer.isVisible = true
            }
        }
    }

    /**
     * Listeners are attached only between onStart and onStop, so UI updates stop while the
     * fragment is not visible.
     */
    override fun onStop() {
        super.onStop()
        bottomSheetBehavior.removeBottomSheetCallback(bottomSheetCallback)
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        binding.settings.scrollViewSettings.setOnScrollChangeListener(null as View.OnScrollChangeListener?)
    }

    override fun onStart() {
        super.onStart()
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        binding.settings.scrollViewSettings.setOnScrollChangeListener(
            View.OnScrollChangeListener { _, _, scrollY, _, _ -> updateElevation(scrollY) },
        )
    }

    override fun onResume() {
        super.onResume()
        // The service may not be connected yet. In that case onServiceConnected makes the same
        // check.
        pedometerServiceHolder.get()?.let { redirectIfStarted(it.freeWalkController) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsManager.logEvent("free_walk__tracker__load")
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        binding.controls.apply {
            onSettingsClicked = this@FreeWalkTrackerFragment::onSettingsClicked
            onMusicClicked = this@FreeWalkTrackerFragment::onMusicClicked
            this.binding.buttonMusic.isEnabled = MusicAppsBottomSheetDialog.hasMusicApps(requireContext())
        }
        // Posted because the indicator's height is only known after layout. The peek height
        // becomes half its current value plus that height.
        binding.pagerIndicatorContainer.post {
            val height = binding.pagerIndicatorContainer.height
            bottomSheetBehavior.peekHeight = (bottomSheetBehavior.peekHeight / 2) + height
        }

        binding.bottomSheet.setBackgroundResource(R.drawable.bg_workouts_controls)
        // Starts transparent to match a collapsed sheet, because onSlide only runs once the sheet
        // moves.
        binding.bottomSheet.background.alpha = 0
        binding.controllersLayout.post {
            // The expanded sheet stops below the controllers layout, so the controls stay visible
            // over it. This is posted for the same layout reason.
            bottomSheetBehavior.setExpandedOffset(binding.controllersLayout.height)
        }
        binding.settings.layoutGpsSettings.setUp(
            fragment = this,
            isPauseControl = MutableStateFlow(true),
            initialIsFreeWalkGpsEnabled = viewModel.isFreeWalkGpsEnabledInteractor.prefsManager.isFreeWalkGpsEnabled(),
            initialFreeWalkGpsAccuracy = viewModel.freeWalkGpsAccuracyInteractor.prefsManager.freeWalkGpsAccuracy(),
            initialFreeWalkGpsUpdateFrequency = viewModel.freeWalkGpsUpdateFrequencyInteractor.prefsManager.freeWalkGpsUpdateFrequency(),
        )
        findNavController().setResultListener("KEY_OPEN_MAIN", true)
    }

    private fun onSettingsClicked() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun onMusicClicked() {
        MusicAppsBottomSheetDialog().show(childFragmentManager, null)
    }

    // Leaves the screen once a workout started here is no longer running
    private fun redirectIfStarted(freeWalkController: FreeWalkController): Boolean {
        // The argument is set in onServiceConnected, so this only fires for a workout this screen
        // started. A screen that has not started one yet stays put.
        if (!freeWalkController.isStartedFlow.value &&
            arguments?.getBoolean("arg_has_been_started") == true
        ) {
            // Returning true lets onServiceConnected skip starting and wiring a new workout.
            findNavController().t()
            return true
        }
        return false
    }

    override fun onBackPressed(): Boolean {
        // When the service is not connected, back is consumed and nothing else happens.
        val freeWalkController = pedometerServiceHolder.get()?.freeWalkController
        if (freeWalkController != null) {
            if (!freeWalkController.isStartedFlow.value) {
                // Returning false leaves back handling to the default behaviour when no workout is
                // running.
                return false
            }
            if (freeWalkController.stateFlow.value != FreeWalkState.RUNNING) {
                // The workout is already not running, so cancelling has nothing to restore.
                showQuitWorkout(
                    onQuitAction = { freeWalkController.finish() },
                    onCancelAction = null,
                )
            } else {
                // The workout is paused while the dialog is open, and cancelling resumes it.
                freeWalkController.pause()
                showQuitWorkout(
                    onQuitAction = { freeWalkController.finish() },
                    onCancelAction = { freeWalkController.resume() },
                )
            }
        }
        return true
    }

    private fun showQuitWorkout(onQuitAction: () -> Unit, onCancelAction: (() -> Unit)?) {
        AlertBottomDialog.show(this) {
            onPositiveClick = onQuitAction
            onNegativeClick = onCancelAction
        }
    }

    override fun createViewBinding(container: ViewGroup?): FragmentFreeWalkTrackerBinding =
        if (container == null) {
            FragmentFreeWalkTrackerBinding.inflate(layoutInflater)
        } else {
            FragmentFreeWalkTrackerBinding.inflate(layoutInflater, container, false)
        }

    override fun applyWindowInsets(left: Int, top: Int, right: Int, bottom: Int) {
        // Bottom insets go to the content and settings views. The top inset goes only to the pager
        // indicator.
        binding.layoutData.updatePaddings(bottom = bottom)
        binding.viewPager.updatePaddings(bottom = bottom)
        binding.pagerIndicatorContainer.updatePaddings(top = top)
        binding.settings.scrollViewSettings.updatePadding(bottom = bottom)
    }

    override fun onServiceConnected(service: PedometerService) {
        val freeWalkController = service.freeWalkController
        if (redirectIfStarted(freeWalkController)) {
            return
        }

        // Reached only when no workout started here has ended, so t has not been called on the nav
        // controller.
        freeWalkController.start2()

        if (arguments == null) {
            arguments = Bundle(0)
        }
        // Stored in the fragment's arguments, which survive recreation. Later checks in onResume
        // and the state collector can then tell that this screen started the workout.
        requireArguments().putBoolean("arg_has_been_started", true)

        binding.controls.apply {
            onPlayClicked = { freeWalkController.resume() }
            onPauseClicked = { freeWalkController.pause() }
            onStopClicked = {
                showQuitWorkout(
                    onQuitAction = { freeWalkController.finish() },
                    onCancelAction = null,
                )
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Every non-running state triggers a check, but the screen only leaves once
            // isStartedFlow is false. A paused workout that is still started stays on screen.
            freeWalkController.stateFlow
                .filter { it != FreeWalkState.RUNNING }
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    redirectIfStarted(freeWalkController)
                }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // combine waits until every source has emitted once. A goal is therefore shown only
            // after the state has been RUNNING and a session id exists, and null goals are dropped
            // so the controls keep their last goal.
            combine(
                freeWalkController.stateFlow.filter { it == FreeWalkState.RUNNING },
                freeWalkController.pendingGoalStateFlow,
                freeWalkController.sessionIdState.filterNotNull(),
            ) { _, goal, _ ->
                goal
            }
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .filterNotNull()
                .collect {
                    binding.controls.pendingGoalUiData = it
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            freeWalkController.stateFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .filterNotNull()
                .collect {
                    binding.controls.state = it
                }
        }
        // The binding is captured locally for the collector below, which runs on
        // viewLifecycleScope without flowWithLifecycle. It keeps pushing properties while the view
        // exists, even when stopped.
        val binding = binding
        viewLifecycleScope.launch {
            freeWalkController.propertiesFlow.collect { properties ->
                binding.controls.properties = properties
            }
        }
    }

    private fun updateElevation(scrollY: Int) {
        // The absolute scroll is capped at elevationDp. With elevationDp at 24, scrollY of -30
        // gives 24, scrollY of 10 gives 10, and scrollY of 0 removes the elevation.
        val scroll = abs(scrollY).toFloat()
        val scrollDp = scroll.takeIf { it < elevationDp } ?: elevationDp
        val elevation = if (scrollY == 0) 0f else scrollDp
        binding.controllersLayout.elevation = elevation
    }
}
