/*
 * Shows the days of one training plan as a scrollable list and lets the user start the selected
 * day. The fragment collects flows from TrainingPlanViewModel while the view is at least started,
 * feeding the list, the toolbar title and the start button. A tap on a list row only writes to the
 * view model, and the button reacts to whatever `selectedWorkout` emits next. Starting a day runs
 * through `tryToOpenWorkoutScreen`, which may first ask to switch plans before navigating to the
 * workout preview. The app bar elevation is driven by a scroll listener attached only between
 * `onStart` and `onStop`.
 */
package tech.torravel.walkfit.ui.training_plan

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.walkfit.weightloss.steptracker.pedometer.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.absoluteValue
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.fitapps_debugmenu.utils.DebugUtils
import tech.torravel.fitapps_dialog.alert.AlertBottomDialog
import tech.torravel.fitapps_recyclerview.extension.verticalMarginDecorationDp
import tech.torravel.walkfit.common.models.freemium.FreemiumUnlockTrigger
import tech.torravel.walkfit.components.extensions.setupAsToolbar
import tech.torravel.walkfit.core.extensions.sampleFirst
import tech.torravel.walkfit.core_android.extensions.navigateById
import tech.torravel.walkfit.databinding.FragmentTrainingPlanBinding
import tech.torravel.walkfit.features.workout.preview.WorkoutPreviewFragment
import tech.torravel.walkfit.models.workout.isCompleted
import tech.torravel.walkfit.ui.main.MainViewModel
import tech.torravel.walkfit.ui.payment.freemium.Freemium
import tech.torravel.walkfit.ui.training_plan.adapter.WorkoutItem
import tech.torravel.walkfit.ui.training_plan.adapter.WorkoutsAdapter
import tech.torravel.fitapps_core_android.ui.base.viewbinding.BaseFragment

@AndroidEntryPoint
internal class TrainingPlanFragment : BaseFragment<FragmentTrainingPlanBinding>(), Savable {

    private val viewModel: TrainingPlanViewModel by viewModels()

    private val mainViewModel: MainViewModel by activityViewModels()

    @Inject
    lateinit var freemium: Freemium

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * The click pairs the item with the current time, so two clicks on the same row still produce
     * unequal values for the view model to react to.
     */
    private val adapter: WorkoutsAdapter = WorkoutsAdapter(
        onItemClick = { item ->
            viewModel.scheduledWorkoutState.value =
                TrainingPlanViewModel.ItemWithTimestamp(item, System.currentTimeMillis())
        },
    )

    /**
     * Registered in onStart and removed in onStop, so it never runs while the fragment is stopped.
     */
    private val scrollListener: RecyclerView.OnScrollListener = object :
        RecyclerView.OnScrollListener() {
        // Lazy because `requireContext()` needs the fragment to be attached, which is not true
        // when this field is built.
        private val elevation: Float by lazy {
            requireContext().resources.getDimensionPixelSize(R.dimen.surface_elevation).toFloat()
        }

        // The app bar elevation follows the first item's offset while the list is scrolled to its top
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // `recyclerView[POSITION_NONE]` is the first attached child view, not an adapter
            // position. The elevation is the distance between that child's top and the padding
            // edge, capped at the full elevation. For example, with an 8 px elevation and the
            // child 3 px past the padding, the result is 3. Once the first item leaves the screen,
            // the result is always 8.
            val layoutManager: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
            val calculateElevation: Float =
                if (layoutManager.findFirstVisibleItemPosition() == POSITION_NONE && layoutManager.childCount > 0) {
                    recyclerView[POSITION_NONE]
                        .y
                        .minus(recyclerView.paddingTop)
                        .absoluteValue
                        .takeIf { toolbarElevation -> toolbarElevation <= elevation }
                        ?: elevation
                } else {
                    elevation
                }
            binding.appBar.root.elevation = calculateElevation
        }
    }

    /**
     * Top inset pads the app bar so the toolbar clears the status bar. Bottom inset pads the root
     * so the start panel clears the navigation bar.
     */
    override fun applyInsets(left: Int, top: Int, right: Int, bottom: Int) {
        binding.appBar.root.updatePadding(top = top)
        binding.root.updatePadding(bottom = bottom)
    }

    override fun onStart() {
        super.onStart()
        binding.recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onStop() {
        super.onStop()
        binding.recyclerView.removeOnScrollListener(scrollListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.appBar.toolbar
        setupAsToolbar(toolbar, null, R.drawable.ic_chevron_left_24, viewModel.trainingPlanName)

        with(binding.recyclerView) {
            adapter = this@TrainingPlanFragment.adapter

            setHasFixedSize(true)
            verticalMarginDecorationDp(R.dimen.space_12)
        }

        // Keeps the last list items visible above the start day panel once it is laid out
        binding.startDayLayout.post {
            binding.recyclerView.updatePadding(bottom = binding.startDayLayout.height)
        }

        // The title with the plan id is only wired up on debug-capable builds. Otherwise the title
        // set just above stays as it is.
        if (DebugUtils.isDebugAvailable(requireContext())) {
            viewModel.needToShowIdentifiersInteractor()
                .map { needToShow ->
                    if (needToShow) {
                        "${viewModel.trainingPlanName} (id: ${viewModel.trainingPlanId})"
                    } else {
                        viewModel.trainingPlanName
                    }
                }
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .onEach { title -> toolbar.title = title }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }

        // `take(1)` makes the load event fire once per view, with the count of completed days from
        // the first non-null list.
        viewModel.workouts
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .filterNotNull()
            .take(1)
            .onEach { itemsWithTimestamp ->
                analyticsManager.trackEvent(
                    "challenge__screen__load",
                    "challenge_name" to viewModel.trainingPlanSystemName,
                    "challenge_id" to viewModel.trainingPlanId,
                    "plan_progress" to itemsWithTimestamp.count { item ->
                        item.workout.isCompleted()
                    },
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.workouts
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .filterNotNull()
            .onEach { itemsWithTimestamp ->
                val isFirstItems = adapter.itemCount == 0
                adapter.submitList(itemsWithTimestamp) {
                    if (isFirstItems) {
                        itemsWithTimestamp.firstOrNull { item -> item.isSelected }
                            ?.let { item -> scrollToWorkout(item) }
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Every new scheduled workout scrolls the list to that day.
        viewModel.newScheduledWorkout
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { item -> scrollToWorkout(item) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val startDayText = binding.startDayButton.text
        viewModel.selectedWorkout
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .filterNotNull()
            .onEach { item ->
                if (item.isLocked) {
                    binding.startDayButton.setText(R.string.freemium_action_unlock_premium)
                    binding.startDayButton.setOnClickListener {
                        freemium.openPayment(this, FreemiumUnlockTrigger.DAY_BUTTON) {
                            lifecycleScope.launch { tryToOpenWorkoutScreen(item) }
                        }
                    }
                } else {
                    binding.startDayButton.text = startDayText
                    // Appends the workout id to whatever text the button currently shows.
                    if (DebugUtils.isDebugAvailable(requireContext()) && item.showId) {
                        binding.startDayButton.text = binding.startDayButton.text
                            .toString() + " (id: ${item.workout.id})"
                    }
                    binding.startDayButton.setOnClickListener {
                        // `day` is sent one higher than stored, so stored day 0 is reported as 1.
                        // `distance` goes from metres to kilometres, so 2500 becomes 2.5.
                        analyticsManager.trackEvent(
                            "challenge__start_day__click",
                            "challenge_name" to viewModel.trainingPlanSystemName,
                            "challenge_id" to viewModel.trainingPlanId,
                            "day" to item.workout.day + 1,
                            "time" to item.workout.durationSeconds,
                            "calories" to item.workout.caloriesKCal,
                            "distance" to item.workout.distanceMeters.div(1000.0),
                        )
                        lifecycleScope.launch { tryToOpenWorkoutScreen(item) }
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The position is looked up in the view model's current list by day and selection, not in the
     * adapter. A position above zero is shifted up by the top padding, for example by -56 with 56
     * px padding; position zero keeps offset zero.
     */
    private fun scrollToWorkout(targetItem: WorkoutItem) {
        val workoutPosition = viewModel.workouts.value?.indexOfFirst { item ->
            item.workout.day == targetItem.workout.day && item.isSelected
        }
        binding.run {
            val layoutManager = recyclerView.layoutManager
            if (workoutPosition != null && layoutManager is LinearLayoutManager) {
                val offset = if (workoutPosition > POSITION_NONE) -recyclerView.paddingTop else POSITION_NONE
                layoutManager.scrollToPositionWithOffset(workoutPosition, offset)
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Only logs the click; the false result is what the caller receives.
        analyticsManager.logEvent("challenge__back__click")
        return false
    }

    private fun openWorkoutPreview(item: WorkoutItem) {
        WorkoutPreviewFragment
            .createArguments(item.workout.day, item.workout.id, item.workout.trainingPlanId)
            .let {
                findNavController().navigateById(R.id.action_training_plan_to_workout_preview, it)
            }
    }

    /**
     * Suspends until `isAnyPlanStarted` yields a value. If no plan is started, or the user's
     * started plan is this one, the preview opens directly. Otherwise a dialog asks whether to
     * change plans.
     */
    private suspend fun tryToOpenWorkoutScreen(item: WorkoutItem) {
        val isAnyPlanStarted = viewModel.isAnyPlanStarted.sampleFirst()

        if (isAnyPlanStarted) {
            val userTrainingPlan = mainViewModel.user.value

            if (userTrainingPlan == null || userTrainingPlan.startedTrainingPlanId != viewModel.trainingPlanId) {
                AlertBottomDialog.show(this) {
                    setTitleRes(R.string.dlg_change_plan_title)
                    setMessageRes(R.string.dlg_change_plan_message)
                    positiveButton(R.string.action_change) {
                        // The user is read again on confirm because it may have changed while the
                        // dialog was open. `selectTrainingPlan` runs before navigation only when
                        // this plan is still not the started one.
                        val user = mainViewModel.user.value

                        if (user == null || user.startedTrainingPlanId != viewModel.trainingPlanId) {
                            viewModel.selectTrainingPlan()
                            openWorkoutPreview(item)
                        } else {
                            openWorkoutPreview(item)
                        }
                    }
                    setNegativeButton(R.string.action_cancel)
                }
            } else {
                openWorkoutPreview(item)
            }
        } else {
            openWorkoutPreview(item)
        }
    }

    /**
     * Without a container the binding is inflated with no parent. Otherwise it gets the
     * container's layout params without being attached to it.
     */
    override fun onCreateViewBinding(container: ViewGroup?): ViewBinding = if (container == null) {
        FragmentTrainingPlanBinding.inflate(layoutInflater)
    } else {
        FragmentTrainingPlanBinding.inflate(layoutInflater, container, false)
    }

    private companion object {
        /**
         * Zero, used both as the first list position and as the default scroll offset.
         */
        const val POSITION_NONE = 0
    }
}
