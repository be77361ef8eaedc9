/*
 * Runs the workout tracker screen. It binds to a pedometer service's WorkoutController, starts or
 * resumes a workout, mirrors the controller's flows (distance, steps, speed, title, state) into
 * the controls view, and sends user taps back to the controller. A WorkoutViewModel holds the view
 * mode, the requested orientation and the settings so they outlive the view. Observers of those
 * values are launched in onViewCreated, and controller observers start only once the service
 * connects. The layout is a bottom sheet with settings, a ViewPager2 of workout pages, and a
 * header whose elevation follows scrolling. When the workout completes, the screen navigates to
 * the results screen with the completed activity id.
 */
package tech.torravel.walkfit.ui.workout

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.media.AudioManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.fitapps_core.extention.dp
import tech.torravel.fitapps_core_android.extention.updatePadding
import tech.torravel.fitapps_dialog.alert.AlertBottomDialog
import tech.torravel.walkfit.common.models.workout.WorkoutState
import tech.torravel.walkfit.core.extensions.firstValue
import tech.torravel.walkfit.core_android.extensions.hideAnimated
import tech.torravel.walkfit.core_android.extensions.setKeepNavDirectionKey
import tech.torravel.walkfit.core_android.extensions.showAnimated
import tech.torravel.walkfit.databinding.FragmentWorkoutTrackerBinding
import tech.torravel.walkfit.features.workout.tracker.controller.WorkoutController
import tech.torravel.walkfit.ui.music_apps.MusicAppsBottomSheetDialog
import tech.torravel.walkfit.ui.pedometer.PedometerService
import tech.torravel.walkfit.ui.workout.utils.ActiveTimeTracker

@AndroidEntryPoint
class WorkoutTrackerFragment :
    Hilt_WorkoutTrackerFragment<FragmentWorkoutTrackerBinding>(),
    WorkoutMuteVisibilityCallback {

    /**
     * Receives the screen-load event built in trackScreenLoad.
     */
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Set in onViewCreated. onResume, onPause, onSettingsClicked and updateBottomPadding all read
     * it, so they must not run before the view is created.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    /**
     * Scoped to this fragment, so the view mode and the requested orientation survive
     * configuration changes that recreate the view.
     */
    private val viewModel: WorkoutViewModel by viewModels()

    /**
     * Read on first use from the required "workout_id" argument. getLong returns 0 if the key is
     * absent.
     */
    private val workoutId by lazy(mode = LazyThreadSafetyMode.NONE) {
        requireArguments().getLong("workout_id")
    }

    /**
     * Kept as one lazy instance so that removeBottomSheetCallback in onPause removes the exact
     * object that onResume added. When the sheet starts settling, the header gets no elevation in
     * full-screen video and the full threshold otherwise.
     */
    private val bottomSheetCallback by lazy(mode = LazyThreadSafetyMode.NONE) {
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_SETTLING) {
                    val elevation = if (viewModel.viewMode
                            .value == WorkoutViewMode.FullScreenVideo
                    ) {
                        0f
                    } else {
                        ELEVATION_THRESHOLD
                    }
                    // The threshold passes through toInt before updateElevation caps it, so a 21.5
                    // px threshold becomes 21 px here.
                    updateElevation(elevation.toInt())
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        }
    }

    /**
     * The lazy identity matters here too, because unregisterOnPageChangeCallback needs the
     * instance that was registered. Selecting any page clears the header elevation.
     */
    private val pageChangeCallback by lazy(mode = LazyThreadSafetyMode.NONE) {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateElevation(0)
            }
        }
    }

    /**
     * Added in onViewCreated and removed in onDestroyView using this same instance. Any
     * destination change clears the header elevation.
     */
    private val destinationListener by lazy(mode = LazyThreadSafetyMode.NONE) {
        NavController.OnDestinationChangedListener { _, _, _ ->
            updateElevation(0)
        }
    }

    /**
     * Public and created on first access. switchContainersBy hands every view mode change to it.
     */
    val animator: WorkoutViewAnimator by lazy(mode = LazyThreadSafetyMode.NONE) {
        WorkoutViewAnimator()
    }

    /**
     * Builds one analytics map from the controller's current values and logs it as
     * "tracker__screen__load". The program name goes under both the challenge and training plan
     * keys, and so does the program id. Start info and workout fields are added only when their
     * values are non-null, so an early call logs only the names.
     */
    private suspend fun trackScreenLoad(controller: WorkoutController) {
        val params = buildMap<String, Any?> {
            put("challenge_name", controller.programNameFlow.firstValue())
            put("training_plan_name", controller.programNameFlow.firstValue())
            controller.startWorkoutInfo.value?.let { info ->
                put("challenge_id", info.programId)
                put("training_plan_id", info.programId)
                put("workout_id", info.workoutId)
                // dayIndex is zero-based, so index 0 is logged as day_number 1.
                put("day_number", info.dayIndex + 1)
            }
            controller.workoutWithExercises.value?.let { workout ->
                put("workout_name", workout.name)
                put("time", workout.time)
                // Logged as the distance divided by 1000, so 2500 becomes 2.5.
                put("distance", workout.distance.toDouble() / 1000)
                put("calories", workout.calories)
            }
        }
        analyticsManager.logEvent("tracker__screen__load", params)
    }

    /**
     * Reports the exit tap to the controller first, then shows a bottom dialog. Its left button
     * runs onQuitClicked, and its right button runs onResumeClicked when one is given and does
     * nothing in its handler otherwise.
     */
    private fun showQuitWorkout(
        controller: WorkoutController,
        onQuitClicked: () -> Unit,
        onResumeClicked: (() -> Unit)?
    ) {
        controller.onTrackExitClick()
        AlertBottomDialog.show(this) {
            leftBtn {
                onClick = {
                    onQuitClicked()
                }
            }
            rightBtn {
                onClick = {
                    onResumeClicked?.invoke()
                }
            }
        }
    }

    // Elevation follows the scroll offset, capped at ELEVATION_THRESHOLD
    private fun updateElevation(offset: Int) {
        // With an 8dp threshold of 21 px, a scroll of 5 gives 5 and a scroll of -40 gives 21
        // through abs and the cap. An offset of exactly 0 always yields 0 through the check below.
        val elevation = abs(offset).toFloat()
            .takeIf { it < ELEVATION_THRESHOLD } ?: ELEVATION_THRESHOLD
        with(binding.layoutHeader) {
            this.elevation = if (offset == 0) 0f else elevation
        }
    }

    /**
     * Only enter transitions get an animation, loaded from nextAnim. When it ends, the view model
     * switches into active mode, so active mode waits for the enter transition to finish. Exit
     * transitions return null.
     */
    override fun onCreateAnimation(
        transit: Int,
        enter: Boolean,
        nextAnim: Int
    ): Animation? {
        if (enter) {
            return AnimationUtils.loadAnimation(requireContext(), nextAnim).apply {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(p0: Animation?) = Unit
                    override fun onAnimationStart(p0: Animation?) = Unit

                    override fun onAnimationEnd(p0: Animation?) {
                        viewModel.toggleActiveMode(true)
                    }
                })
            }
        }
        return null
    }

    /**
     * Removes the destination listener before the view goes away, because it was added in
     * onViewCreated and reaches binding through updateElevation.
     */
    override fun onDestroyView() {
        findNavController().removeOnDestinationChangedListener(destinationListener)
        super.onDestroyView()
    }

    /**
     * Undoes in pairs everything onResume set up: the default volume stream, the sheet callback,
     * the page callback and the scroll listener.
     */
    override fun onPause() {
        super.onPause()
        requireActivity().volumeControlStream = AudioManager.USE_DEFAULT_STREAM_TYPE
        bottomSheetBehavior.removeBottomSheetCallback(bottomSheetCallback)
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        // The cast selects which setOnScrollChangeListener overload receives the null.
        binding.layoutSettings.scrollViewSettings
            .setOnScrollChangeListener(null as View.OnScrollChangeListener?)
    }

    /**
     * While the screen is resumed, the hardware volume keys adjust the music stream and the header
     * elevation follows the settings scroll.
     */
    override fun onResume() {
        super.onResume()
        requireActivity().volumeControlStream = AudioManager.STREAM_MUSIC
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        binding.layoutSettings.scrollViewSettings
            .setOnScrollChangeListener(
                View.OnScrollChangeListener { _, _, scrollY, _, _ ->
                    val state = bottomSheetBehavior.state
                    // Scroll offsets are ignored in other sheet states such as dragging or hidden.
                    // Only the settling, expanded and collapsed states update the header.
                    if (state == BottomSheetBehavior.STATE_SETTLING ||
                        state == BottomSheetBehavior.STATE_EXPANDED ||
                        state == BottomSheetBehavior.STATE_COLLAPSED
                    ) {
                        updateElevation(scrollY)
                    }
                }
            )
    }

    /**
     * If the service is already bound when the fragment starts, checks whether a workout this
     * screen started is no longer running. onServiceConnected runs the same check on a fresh
     * connection.
     */
    override fun onStart() {
        super.onStart()
        pedometerServiceHolder.getPedometerService()?.also { service ->
            handleAlreadyStarted(service.workoutController)
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A peekHeight of 0 lets the collapsed sheet vanish fully until updateBottomPadding gives
        // it a real peek height.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.layoutBottomSheet)
        bottomSheetBehavior.peekHeight = 0
        // Records the activity's current orientation request in the view model. The orientation
        // observer below writes it back to the activity.
        viewModel.requestedOrientation.value = requireActivity().requestedOrientation
        // A landscape start goes straight to full-screen video and a portrait start uses Initial.
        // Later portrait changes in onConfigurationChanged use Default instead.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            viewModel.setViewMode(WorkoutViewMode.FullScreenVideo)
        } else {
            viewModel.setViewMode(WorkoutViewMode.Initial)
        }

        with(binding) {
            btnMute.setOnClickListener {
                viewModel.onMusicSettingsClicked()
            }
            controlsView.apply {
                onSettingsClicked = this@WorkoutTrackerFragment::onSettingsClicked
                onMusicClicked = this@WorkoutTrackerFragment::onMusicClicked
                // The music button is disabled when MusicAppsBottomSheetDialog reports no music
                // apps for this context.
                viewBinding.btnMusic.isEnabled =
                    MusicAppsBottomSheetDialog.hasMusicApps(requireContext())
            }
            // Posted so it runs after layout. The container starts pushed down by
            // ELEVATION_THRESHOLD, and the coach message observer slides it to 0 while a message
            // shows.
            scheduledContainer.post {
                binding.scheduledContainer.translationY = +ELEVATION_THRESHOLD
            }
            layoutSettings.switchSetting.setCheckedListener { isChecked ->
                viewModel.onSettingChecked(isChecked)
            }
        }

        // Each observer of this form stops collecting when the view drops below STARTED, resumes
        // on the next start, and is cancelled with the view lifecycle scope. This one keeps the
        // switch in step with the stored preference.
        viewLifecycleOwner.let { owner ->
            val updates = viewModel.getSettingPreference().updates
                .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
            owner.lifecycleScope.launch {
                updates.collect { isChecked ->
                    binding.layoutSettings.switchSetting.setChecked(isChecked)
                }
            }
        }

        val settingsFlow = viewModel.settingsFlow.map { settings -> settings }
        // Passes this fragment as the owner, together with the settings, distance, calories and
        // steps flows, for the settings view to collect.
        binding.layoutSettings.settingsView.bind(
            this,
            settingsFlow,
            viewModel.getDistanceFlow(),
            viewModel.getCaloriesFlow(),
            viewModel.getStepsFlow()
        )

        // Every view mode change reaches the animator through switchContainersBy.
        viewLifecycleOwner.let { owner ->
            val updates = viewModel.viewMode
                .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
            owner.lifecycleScope.launch {
                updates.collect { mode -> switchContainersBy(mode) }
            }
        }

        // Reapplies the stored orientation request to the activity whenever it changes.
        viewLifecycleOwner.let { owner ->
            val updates = viewModel.requestedOrientation
                .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
            owner.lifecycleScope.launch {
                updates.collect { orientation -> setRequestedOrientation(orientation) }
            }
        }

        viewLifecycleOwner.let { owner ->
            val updates = viewModel.isCoachMessageDisplayed
                .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
            owner.lifecycleScope.launch {
                // A displayed coach message brings scheduledContainer up to 0, and a hidden one
                // moves it down by ELEVATION_THRESHOLD, animated either way.
                updates.collect { isCoachMessageDisplayed ->
                    val scheduledContainerTranslation = if (isCoachMessageDisplayed) {
                        0f
                    } else {
                        ELEVATION_THRESHOLD
                    }

                    binding.scheduledContainer
                        .animate()
                        .translationY(scheduledContainerTranslation)
                        .start()
                }
            }
        }

        findNavController().apply {
            addOnDestinationChangedListener(destinationListener)
            setKeepNavDirectionKey(
                key = "KEY_OPEN_MAIN",
                value = true
            )
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun setRequestedOrientation(orientation: Int) {
        requireActivity().requestedOrientation = orientation
    }

    private fun switchContainersBy(mode: WorkoutViewMode) {
        animator.update(mode = mode)
    }

    /**
     * Re-reads the activity's orientation request and picks the view mode. Landscape means
     * full-screen video. Any other orientation means Default, plus refreshed bottom padding and a
     * collapsed sheet.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        viewModel.requestedOrientation.value = requireActivity().requestedOrientation
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                viewModel.setViewMode(WorkoutViewMode.FullScreenVideo)
            }
            else -> {
                viewModel.setViewMode(WorkoutViewMode.Default)
                updateBottomPadding()
            }
        }
    }

    override fun onCreateViewBinding(container: ViewGroup?): ViewBinding {
        return FragmentWorkoutTrackerBinding.inflate(
            layoutInflater,
            container,
            false
        )
    }

    /**
     * Applies the top and bottom insets as padding to the data layout, the pager and the settings
     * scroll view, keeping the scroll view's left and right padding. The sheet height is the root
     * height minus the top inset, so a 2000 px root with an 80 px inset gives 1920 px.
     */
    override fun onApplyWindowInsets(left: Int, top: Int, right: Int, bottom: Int) {
        with(binding) {
            layoutData.updatePadding(
                top = top,
                bottom = bottom
            )
            viewPager.updatePadding(
                top = top,
                bottom = bottom
            )

            with(layoutSettings) {
                scrollViewSettings.setPadding(
                    scrollViewSettings.paddingLeft,
                    top,
                    scrollViewSettings.paddingRight,
                    bottom
                )
            }
            with(layoutBottomSheet) {
                updateLayoutParams<CoordinatorLayout.LayoutParams> {
                    this.height = root.height - top
                }
            }
        }
    }

    /**
     * Called from the settings button and the progress bar. Expanding the sheet shows the
     * settings.
     */
    private fun onSettingsClicked() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun onMusicClicked() = Unit

    /**
     * Uses the bottom inset kept in the view model as the player's bottom padding, and sets the
     * peek height to that inset plus 50dp. A 48 px inset with 50dp at 131 px gives 179 px. The
     * collapse is posted on layoutHeader, so it runs on a later main-thread turn after these
     * changes.
     */
    private fun updateBottomPadding() = with(binding) {
        val bottom = viewModel.bottomInset
        workoutPlayerContainer.setPadding(
            workoutPlayerContainer.paddingLeft,
            workoutPlayerContainer.paddingTop,
            workoutPlayerContainer.paddingRight,
            bottom
        )
        bottomSheetBehavior.peekHeight = bottom + 50f.dp.toInt()
        layoutHeader.post {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Both mute transitions run for 200 ms.
     */
    override fun hideMuteControl() {
        binding.btnMute.hideAnimated(200L)
    }

    override fun showMuteControl() {
        binding.btnMute.showAnimated(200L)
    }

    /**
     * In full-screen video, returns false at once. Otherwise, with a bound controller, it returns
     * false if no workout has started. A running workout is paused first and the quit dialog
     * offers resume, while a workout in any other state only gets quit. It returns true whenever a
     * workout has started or no controller is bound.
     */
    override fun onBackPressed(): Boolean {
        when (viewModel.viewMode.value) {
            WorkoutViewMode.FullScreenVideo -> {
                return false
            }
            else -> {
                pedometerServiceHolder.getPedometerService()
                    ?.workoutController
                    ?.also { controller ->
                        if (!controller.workoutStarted.value) {
                            return false
                        }
                        if (controller.workoutState.value != WorkoutState.RUNNING) {
                            showQuitWorkout(
                                controller = controller,
                                onQuitClicked = {
                                    controller.finishWorkout()
                                },
                                onResumeClicked = null
                            )
                        } else {
                            controller.pauseWorkout()
                            showQuitWorkout(
                                controller = controller,
                                onQuitClicked = {
                                    controller.finishWorkout()
                                },
                                onResumeClicked = {
                                    controller.handleResume()
                                }
                            )
                        }
                    }
                return true
            }
        }
    }

    /**
     * Starts the workout from the fragment arguments unless handleAlreadyStarted closed the
     * screen, then wires the controls and the controller flows. The started flag is written back
     * into the arguments bundle so that a recreated fragment can tell the workout already began.
     */
    override fun onServiceConnected(service: PedometerService) {
        val controller = service.workoutController
        val args = requireArguments()
        if (handleAlreadyStarted(controller)) return
        // Missing warm-up or cool-down arguments default to false.
        controller.startWorkout(
            workoutPosition = args.getInt("workout_position"),
            workoutId = workoutId,
            trainingPlanId = args.getLong("training_plan_id"),
            isWarmUpEnabled = args.getBoolean("warm_up_enabled", false),
            isCoolDownEnabled = args.getBoolean("cool_down_enabled", false)
        )
        args.putBoolean("has_been_started", true)
        // Every control forwards to the controller. Stop asks first through the quit dialog
        // without a resume action, and the progress bar opens the settings sheet.
        binding.controlsView.apply {
            onPlayClicked = { controller.onPlayClick() }
            onPauseClicked = { controller.pauseWorkout() }
            onStopClicked = {
                showQuitWorkout(
                    controller = controller,
                    onQuitClicked = { controller.finishWorkout() },
                    onResumeClicked = null
                )
            }
            onFinishClicked = { controller.handleContinue() }
            onNextClicked = { controller.nextExercise() }
            onPrevClicked = { controller.previousExercise() }
            onProgressBarClicked = { onSettingsClicked() }
        }

        // Emits null for a missing value, otherwise the mapped one
        val distanceFlow = flow {
            controller.currentDistance.collect { distance ->
                emit(distance?.toString())
            }
        }.distinctUntilChanged().map {
            controller.getDistanceString()
        }
        viewLifecycleOwner.let { owner ->
            val updates = distanceFlow
                .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
            owner.lifecycleScope.launch {
                updates.collect { binding.controlsView.setDistance(value = it) }
            }
        }

        viewLifecycleOwner.let { owner ->
            val updates = controller.workoutTitleFlow
                .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
            owner.lifecycleScope.launch {
                updates.collect { binding.controlsView.setWorkoutTitle(it) }
            }
        }

        viewLifecycleOwner.let { owner ->
            val updates = controller.currentStepsFlow
                .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
            owner.lifecycleScope.launch {
                updates.collect { binding.controlsView.setSteps(it) }
            }
        }

        viewLifecycleOwner.let { owner ->
            val updates = controller.stepCountFlow
                .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
            owner.lifecycleScope.launch {
                updates.collect { binding.controlsView.setMaxSteps(it) }
            }
        }

        // Feeds setDistance from the total distance flow, alongside the formatted distance
        // observer above.
        viewLifecycleOwner.let { owner ->
            val updates = controller.totalDistanceFlow
                .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
            owner.lifecycleScope.launch {
                updates.collect { binding.controlsView.setDistance(it) }
            }
        }

        viewLifecycleOwner.let { owner ->
            val updates = controller.speedFlow
                .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
            owner.lifecycleScope.launch {
                updates.collect { binding.controlsView.setSpeed(it) }
            }
        }

        // Null workouts are dropped, so bind only receives a loaded workout.
        viewLifecycleOwner.let { owner ->
            val updates = controller.workoutWithExercises
                .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
                .filterNotNull()
            owner.lifecycleScope.launch {
                updates.collect { binding.controlsView.bind(it) }
            }
        }

        viewLifecycleOwner.let { owner ->
            val updates = controller.introTimeLeftMillisFlow
                .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
                .filterNotNull()
            owner.lifecycleScope.launch {
                updates.collect { millis -> binding.controlsView.setIntroTimeLeft(millis) }
            }
        }

        // Logs the screen-load event each time a non-null workout reaches this collector.
        viewLifecycleOwner.let { owner ->
            val updates = controller.workoutWithExercises
                .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
                .filterNotNull()
            owner.lifecycleScope.launch {
                updates.collect { trackScreenLoad(controller) }
            }
        }

        // COMPLETED is filtered out, so the view model only receives non-completed states.
        // Completion is handled by the navigation observer below.
        viewLifecycleOwner.let { owner ->
            val updates = controller.workoutState
                .filter { state -> state != WorkoutState.COMPLETED }
                .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
            owner.lifecycleScope.launch {
                updates.collect { state -> viewModel.setState(state) }
            }
        }

        // combine waits for both a COMPLETED state and an activity id, then emits the id. The
        // state filter means takeIf always keeps the id, and filterNotNull below drops a null id,
        // so navigation happens only with a real id.
        val completedActivityFlow = combine(
            controller.workoutState.filter { state -> state == WorkoutState.COMPLETED },
            controller.completedActivityIdFlow
        ) { state, activityId ->
            activityId.takeIf { state == WorkoutState.COMPLETED }
        }
        viewLifecycleOwner.let { owner ->
            val updates = completedActivityFlow
                .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
                .filterNotNull()
            owner.lifecycleScope.launch {
                updates.collect { activityId ->
                    val directions = WorkoutFragmentDirections
                        .showWorkoutsResults(activityId = activityId)
                    findNavController().navigate(directions)
                }
            }
        }

        // RUNNING starts the current page's active time tracker, and every other state stops it.
        viewLifecycleOwner.let { owner ->
            val updates = controller.workoutState
                .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
                .filterNotNull()
            owner.lifecycleScope.launch {
                updates.collect { state ->
                    setActiveTimeTracking(state == WorkoutState.RUNNING)
                }
            }
        }
    }

    /**
     * Handles the case when the workout was started before but the controller is no longer running it.
     *
     * @return true if the screen was closed because of that.
     */
    fun handleAlreadyStarted(controller: WorkoutController): Boolean {
        // A closing case needs both a controller that is not running a workout and the
        // has_been_started argument from an earlier onServiceConnected. A fresh screen has no such
        // flag and returns false.
        val isStarted = controller.workoutStarted.value
        var isHandled = false
        if (!isStarted && requireArguments().getBoolean("has_been_started", false)) {
            // Clears the controller state before leaving the screen.
            controller.resetState()
            findNavController().t()
            isHandled = true
        }
        return isHandled
    }

    /**
     * Starts or stops time tracking of user activity in app.
     */
    fun setActiveTimeTracking(enabled: Boolean) {
        // If the current page has no tracker, the call does nothing.
        if (enabled) {
            getActiveTimeTracker()?.start()
        } else {
            getActiveTimeTracker()?.stop()
        }
    }

    fun getActiveTimeTracker(): ActiveTimeTracker? = with(binding) {
        // ViewPager2's FragmentStateAdapter tags pages with "f" plus the item id, which by default
        // is the position, so page 2 is "f2". A missing fragment, or one that does not implement
        // ActiveTimeTracker, gives null.
        return childFragmentManager.findFragmentByTag("f${viewPager.currentItem}") as? ActiveTimeTracker
    }

    companion object {

        /**
         * Serves as both the maximum header elevation and the resting offset of
         * scheduledContainer. It is 8dp in pixels, for example 21 px at density 2.625.
         */
        private val ELEVATION_THRESHOLD = 8f.dp
    }
}
