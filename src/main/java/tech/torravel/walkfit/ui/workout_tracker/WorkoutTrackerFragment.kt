/*
 * Runs the workout tracking screen: it finds the WorkoutController among the connected pedometer
 * service's controllers and starts the workout from the navigation arguments. It then mirrors the
 * controller's flows (time, speed, pace, calories, steps, distance, state) into the controls view
 * and into the pager page currently shown. WorkoutViewModel holds the view mode and the requested
 * orientation, and a lazily created WorkoutViewAnimator turns mode changes into animations.
 * Listeners are registered and removed in matching pairs: the page callback in onResume/onPause
 * and the destination listener in onViewCreated/onDestroyView. The "has_been_started" argument
 * links onStart, onServiceConnected and handleWorkoutState, so a workout that has stopped closes
 * the screen instead of starting again.
 */
package tech.torravel.walkfit.ui.workout_tracker

import android.content.res.Configuration
import android.media.AudioManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.addCallback
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlin.time.DurationUnit
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.core.utils.lazyNone
import tech.torravel.walkfit.core_android.extensions.fadeIn
import tech.torravel.walkfit.core_android.extensions.fadeOut
import tech.torravel.walkfit.core_android.extensions.navigateIfExists
import tech.torravel.walkfit.core_android.extensions.setHomeResult
import tech.torravel.walkfit.databinding.FragmentWorkoutTrackerBinding
import tech.torravel.walkfit.domain.remote_configs.provider.RemoteConfigsProvider
import tech.torravel.walkfit.features.workout.controller.WorkoutController
import tech.torravel.walkfit.ui.bottom_navigation.model.BottomNavigationTab
import tech.torravel.walkfit.ui.pedometer.PedometerService
import tech.torravel.walkfit.ui.workout_tracker.utils.ActiveTimeTracker

/**
 * Hilt entry point that also implements WorkoutAudioButtonsVisibilityCallback, so other code can
 * fade the mute and music buttons in and out and push window insets into the layout.
 */
@AndroidEntryPoint
class WorkoutTrackerFragment :
    Hilt_WorkoutTrackerFragment<FragmentWorkoutTrackerBinding>(),
    WorkoutAudioButtonsVisibilityCallback {

    /**
     * Scoped to this fragment through viewModels, so the mode and orientation it holds outlive
     * configuration changes of the view.
     */
    private val viewModel by viewModels<WorkoutViewModel>()

    @Inject
    lateinit var analyticsTracker: AppAnalyticsTracker

    @Inject
    lateinit var remoteConfigsProvider: RemoteConfigsProvider

    /**
     * Resets the analytics tracker whenever navigation reaches the home destination; added in
     * onViewCreated and removed in onDestroyView so it never outlives the view.
     */
    private val destinationChangedListener by lazyNone {
        NavController.OnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.home_fragment) {
                analyticsTracker.reset(requireContext())
            }
        }
    }

    /**
     * Created once and kept for the fragment's life, so prevPosition carries over when the
     * callback is unregistered in onPause and registered again in onResume.
     */
    private val pageChangeCallback by lazyNone {
        object : ViewPager2.OnPageChangeCallback() {
            var prevPosition = 0

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // onPageScrolled fires many times during a swipe, but this fires only on the first
                // call after arriving at page 0. For example, dragging from page 1 to page 0 sees
                // prevPosition 1 with position 0, animates to the default layout once, then stores
                // 0 so later calls in the same swipe do nothing.
                if (position == 0 && prevPosition != 0) {
                    getViewAnimator().animateToDefault()
                }
                prevPosition = position
            }
        }
    }

    private var animator: ViewPropertyAnimator? = null

    /**
     * The music button fades in only when at least one music app is installed, matching
     * onViewCreated, which hides it otherwise; hideButtons fades out both buttons unconditionally.
     */
    override fun showButtons() {
        binding.btnMute.fadeIn(200L)
        if (viewModel.getInstalledMusicAppsInteractor().isNotEmpty()) {
            binding.btnMusic.fadeIn(200L)
        }
    }

    override fun hideButtons() {
        binding.btnMute.fadeOut(200L)
        binding.btnMusic.fadeOut(200L)
    }

    override fun applyInsets(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        // Insets are applied only when both top and bottom are positive; a zero on either side
        // leaves the previous padding as it was. The controls section takes only the bottom inset.
        if (top > 0 && bottom > 0) {
            binding.layoutData.updatePadding(
                top = top,
                bottom = bottom
            )
            binding.viewPager.updatePadding(
                top = top,
                bottom = bottom
            )
            binding.controllersSection.updatePadding(bottom = bottom)
        }
    }

    /**
     * Computed once from the workout_position and training_plan_id arguments on first use.
     * onServiceConnected converts the Number result to Long.
     */
    private val durationLazy: Lazy<Number> = lazyNone {
        Utils.getWorkoutDuration(
            requireArguments().getInt("workout_position"),
            requireArguments().getLong("training_plan_id"),
        )
    }

    private val viewAnimatorLazy: Lazy<WorkoutViewAnimator> = lazyNone {
        WorkoutViewAnimator()
    }

    /**
     * The callback is tied to this fragment's lifecycle, so while it is active the back button
     * always navigates up instead of the default back handling.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            findNavController().navigateUp()
        }
    }

    /**
     * Returns true when the screen was closed. A null controller closes it. An active controller
     * keeps it open. An inactive controller keeps it open only if the "has_been_started" flag is
     * still false, because then the workout has not begun yet. An inactive controller with the
     * flag set to true means the workout already ended, so it is reset and the screen is left.
     */
    private fun handleWorkoutState(workoutController: WorkoutController?): Boolean {
        if (workoutController != null) {
            if (workoutController.isActive || !requireArguments().getBoolean("has_been_started", false)) {
                return false
            }
        }
        workoutController?.resetWorkout()
        findNavController().navigateUp()
        return true
    }

    /**
     * Only the entering transition is loaded; when it ends the view model is notified. For exit,
     * null leaves the default fragment behaviour.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        var animation: Animation? = null
        if (enter) {
            animation = AnimationUtils.loadAnimation(requireContext(), nextAnim).apply {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) = Unit

                    override fun onAnimationRepeat(animation: Animation?) = Unit

                    override fun onAnimationEnd(animation: Animation?) {
                        viewModel.onEnterTransitionEnd()
                    }
                })
            }
        }
        return animation
    }

    override fun onDestroyView() {
        // Removed before super so the nav controller stops calling into a fragment whose view is
        // being torn down.
        findNavController().removeOnDestinationChangedListener(destinationChangedListener)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Int.MIN_VALUE is the platform's default-stream value, so the volume keys stop being tied
        // to music once the screen is paused.
        requireActivity().volumeControlStream = Int.MIN_VALUE
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun onResume() {
        super.onResume()
        // While the screen is visible, the hardware volume keys adjust the music stream.
        requireActivity().volumeControlStream = AudioManager.STREAM_MUSIC
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun onStart() {
        super.onStart()
        // When the service is already connected on return to the screen, this checks again whether
        // the workout ended in the meantime and, if so, leaves the screen.
        val controller = pedometerServiceHolder.service?.controllers?.filterIsInstance<WorkoutController>()?.firstOrNull()
        if (controller != null) {
            handleWorkoutState(controller)
        }
    }

    override fun createViewBinding(container: ViewGroup?): FragmentWorkoutTrackerBinding {
        return FragmentWorkoutTrackerBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The activity's current requested orientation is written into the view model before the
        // orientation collector below starts, so that collector first reapplies the same value.
        super.onViewCreated(view, savedInstanceState)
        // save original orientation
        viewModel.orientation.value = requireActivity().requestedOrientation

        // A view created in landscape goes straight to full-screen video; otherwise it starts in
        // the initial layout rather than the default one used after rotation.
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> viewModel.setMode(WorkoutViewMode.FullScreenVideo)
            else -> viewModel.setMode(WorkoutViewMode.Initial)
        }

        binding.btnMute.setOnClickListener {
            viewModel.toggleAudioGuidance()
        }
        // The mute button shows as selected when audio guidance is disabled.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.audioGuidanceRepository.prefs.isAudioGuidanceEnabled.updates
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { enabled ->
                    binding.btnMute.isSelected = !enabled
                }
        }

        // With no installed music apps, the music button is removed from layout (GONE) instead of
        // getting a click handler.
        if (viewModel.getInstalledMusicAppsInteractor().isNotEmpty()) {
            binding.btnMusic.setOnClickListener {
                viewModel.openMusicOptions()
            }
        } else {
            binding.btnMusic.visibility = View.GONE
        }

        // the controls height is known only after layout
        binding.flow.post {
            // Stored in the view model so applyPlayerPadding can reuse it after rotation without
            // measuring again.
            viewModel.controlsViewBottomPadding = binding.flow.height
        }

        // Each mode emitted while the view is started is turned into the matching layout
        // animation.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.mode.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { mode ->
                    when (mode) {
                        WorkoutViewMode.Initial -> getViewAnimator().animateToInitial(binding)
                        WorkoutViewMode.Default -> getViewAnimator().animateToDefault(binding)
                        WorkoutViewMode.FullScreenMap -> getViewAnimator().animateToFullScreenMap(binding)
                        WorkoutViewMode.FullScreenVideo -> getViewAnimator().animateToFullScreenVideo(binding)
                    }
                }
        }

        // Any orientation written to the view model, here or in onConfigurationChanged, is pushed
        // back to the activity.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.orientation.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { orientation ->
                    requireActivity().requestedOrientation = orientation
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Fitness exercises show a placeholder in the player instead of the usual content.
            viewModel.isFitnessExercise.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { exerciseFitness ->
                    getViewAnimator().animatePlayer(isPlaceholderNeed = exerciseFitness)
                }
        }

        findNavController().addOnDestinationChangedListener(destinationChangedListener)
        // Leaves a result telling the home destination to open the HOME bottom navigation tab.
        findNavController().setHomeResult("KEY_OPEN_TAB", BottomNavigationTab.HOME)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // After rotation, landscape switches to full-screen video. Portrait returns to the default
        // mode, not the initial one, and restores the player's bottom padding.
        viewModel.orientation.value = requireActivity().requestedOrientation
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE ->
                viewModel.setMode(WorkoutViewMode.FullScreenVideo)

            else -> {
                viewModel.setMode(WorkoutViewMode.Default)
                applyPlayerPadding()
            }
        }
    }

    /**
     * Runs when the pedometer service connects. It stops early if handleWorkoutState closed the
     * screen or no WorkoutController exists. Otherwise it starts the workout from the arguments,
     * wires the control buttons, and starts a collector per controller flow. Each collector runs
     * only while the view is at least STARTED.
     */
    override fun onServiceConnected(pedometerService: PedometerService) {
        val controller = pedometerService.controllers?.filterIsInstance<WorkoutController>()?.firstOrNull()
        if (handleWorkoutState(controller)) return
        if (controller == null) return

        // The lazy duration is evaluated here for the first time and truncated to Long.
        val duration = durationLazy.value.toLong()
        val planId = requireArguments().getLong("training_plan_id")
        val workoutPos = requireArguments().getInt("workout_position")
        val warmupEnable = requireArguments().getBoolean("warm_up_enabled", false)
        val coolDownEnable = requireArguments().getBoolean("cool_down_enabled", false)
        val broadcast = requireArguments().getBoolean("broadcast_enabled", false)
        controller.startWorkout(workoutPos, duration, planId, warmupEnable, coolDownEnable, broadcast)
        // Marks the workout as started
        requireArguments().putBoolean("has_been_started", true)

        binding.controlsView.apply {
            onPlayClicked = { controller.resume() }
            onPauseClicked = { controller.pause() }
            // Stop asks for confirmation first. Confirming quits and resets the controller before
            // leaving; cancelling only tells the animator the player is visible again.
            onStopClicked = {
                showQuitDialog(controller, {
                    controller.quit()
                    controller.resetWorkout()
                    findNavController().navigateUp()
                }, {
                    getViewAnimator().onPlayerVisible()
                })
            }
            onFinishClicked = { controller.finish() }
            onNextClicked = { controller.next() }
            onPrevClicked = { controller.prev() }
            // Tapping the progress bar opens the full-screen map.
            onProgressBarClicked = { viewModel.setMode(WorkoutViewMode.FullScreenMap) }
        }

        // Observing for view updates
        viewLifecycleOwner.lifecycleScope.launch {
            controller.durationFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { duration ->
                    binding.controlsView.elapsedTime = duration
                    // Each metric goes to both the controls view and the current pager page. The
                    // page only receives it if it implements ActiveTimeTracker, so other pages are
                    // skipped.
                    getActiveTimeTracker()?.setDuration(duration)
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            controller.speedFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { speed ->
                    binding.controlsView.speed = speed
                    getActiveTimeTracker()?.setSpeed(speed)
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            controller.paceDisplayFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { pace ->
                    binding.controlsView.pace = pace
                    getActiveTimeTracker()?.setPace(pace)
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            controller.caloriesFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { calories ->
                    binding.controlsView.calories = calories
                    getActiveTimeTracker()?.setCalories(calories)
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            controller.stepsFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { steps ->
                    binding.controlsView.steps = steps
                    getActiveTimeTracker()?.setSteps(steps)
                }
        }

        // Written with onEach/launchIn, but with the same effect as the launch/collect blocks
        // around it.
        controller.displayDistanceFlow.flowWithLifecycle(
            viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { distance ->
                binding.controlsView.distance = distance
                getActiveTimeTracker()?.setDistance(distance)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewLifecycleOwner.lifecycleScope.launch {
            controller.workoutWithExercises.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .filterNotNull()
                .collect { workout ->
                    binding.controlsView.progressBarMax = workout.exercises.size
                    getActiveTimeTracker()?.setPlanName(workout.name)
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            controller.treadmillFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .filterNotNull()
                .collect { treadmillData ->
                    binding.controlsView.setTreadmillData(treadmillData)
                }
        }

        // Update controls view according to UI state
        viewLifecycleOwner.lifecycleScope.launch {
            // Reads currentPosition as a snapshot each time the workout emits, so a position
            // change on its own does not refresh the controls here.
            controller.workoutWithExercises.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .filterNotNull()
                .collect { currentTrainingPlan ->
                    binding.controlsView.updateState(currentTrainingPlan, controller.currentPosition.value)
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Sends the screen-load analytics event on every Playing emission, not only the first.
            controller.workoutStateFlow().filter {
                it is WorkoutController.WorkoutState.Playing
            }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    trackScreenLoad(controller)
                }
        }

        // combine waits until all four sources have emitted once, then re-emits on any change.
        // Only the completed activity and the voice config are kept; the Playing state and
        // progress act as triggers.
        val currentTrainingPlan = combine(
            controller.workoutStateFlow().filter {
                it is WorkoutController.WorkoutState.Playing
            },
            controller.completedActivityFlow.filterNotNull(),
            remoteConfigsProvider.getRemoteConfigValue { configs -> configs.showVoice },
            controller.progressFlow,
        ) { _, completedActivity, showVoiceConfig, _ ->
            completedActivity to showVoiceConfig
        }

        viewLifecycleOwner.lifecycleScope.launch {
            currentTrainingPlan.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .filterNotNull()
                .collect { (completedActivity, showVoiceConfig) ->
                    getViewAnimator().onActivityChanged(completedActivity, showVoiceConfig)
                    // Records the activity just handled so the controller can compare it with the
                    // next one.
                    controller.previousActivityName = completedActivity.systemName
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Hands every non-null workout state to the controls view.
            controller.workoutStateFlow().flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .filterNotNull()
                .collect { state ->
                    binding.controlsView.workoutState = state
                }
        }
    }

    /**
     * Finds the visible page by the "f" plus item id tag that ViewPager2's FragmentStateAdapter
     * gives its fragments. It returns null when there is no such fragment or it is not an
     * ActiveTimeTracker.
     */
    private fun getActiveTimeTracker(): ActiveTimeTracker? =
        childFragmentManager.findFragmentByTag("f${binding.viewPager.currentItem}") as? ActiveTimeTracker

    /**
     * Public so that code outside this fragment can reach the same animator instance.
     */
    fun getViewAnimator(): WorkoutViewAnimator = viewAnimatorLazy.value

    private fun applyPlayerPadding() {
        // Uses the controls height measured in onViewCreated to reserve space under the player.
        val bottomSpaceSize = viewModel.controlsViewBottomPadding

        binding.workoutPlayerContainer.updatePadding(bottom = bottomSpaceSize)
        // The controls view is laid out again after promoCard's next layout pass.
        binding.promoCard.post {
            binding.controlsView.requestLayout()
        }
    }

    /**
     * Logs the exit click, registers a one-shot result listener on the parent fragment manager,
     * then navigates to the quit bottom sheet. The callback matching the user's choice runs when
     * the sheet returns a result.
     */
    fun showQuitDialog(
        workoutController: WorkoutController,
        stoppedCallback: () -> Unit,
        canceledCallback: () -> Unit
    ) {
        workoutController.trackExitClick()

        val fm = parentFragmentManager
        // The listener is scoped to this fragment's lifecycle and removed on the first result, so
        // each dialog is answered once. A bundle without "quit" counts as a cancel.
        fm.setFragmentResultListener("quit_workout_result", this) { requestKey, bundle ->
            fm.clearFragmentResultListener(requestKey)
            when (bundle.getBoolean(QuitWorkoutSheetDialog.QUIT, false)) {
                true -> stoppedCallback.invoke()
                false -> canceledCallback.invoke()
            }
        }
        findNavController().navigateIfExists(R.id.quitWorkoutBottomDialog)
    }

    /**
     * Builds the payload for the tracker screen-load event. Challenge and training plan keys carry
     * the same values. Start info and workout details are added only when their state values are
     * non-null.
     */
    private suspend fun trackScreenLoad(workoutController: WorkoutController) {
        val challengeName = workoutController.getTrainingPlanSystemName()
        val params = mutableMapOf<String, Any>(
            "challenge_name" to challengeName,
            "training_plan_name" to challengeName
        )

        workoutController.startInfoState.value?.let { startInfo ->
            params["challenge_id"] = startInfo.trainingPlanId
            params["training_plan_id"] = startInfo.trainingPlanId
            params["workout_id"] = startInfo.workoutId
            // Workout positions start at 0, so position 0 is reported as day 1.
            params["day_number"] = startInfo.workoutPosition + 1
        }

        workoutController.workoutWithExercises.value?.let { workout ->
            params["workout_name"] = workout.name
            // Reported in whole seconds; a total of 90.7 seconds becomes 90.
            params["time"] = workout.totalDuration.toLong(DurationUnit.SECONDS)
            // Divided by 1000, so a total distance of 2500 is reported as 2.5.
            params["distance"] = workout.totalDistance / 1_000.0
            params["calories"] = workout.totalCalories
        }

        analyticsTracker.trackEvent(
            "tracker__screen__load",
            params
        )
    }
}
