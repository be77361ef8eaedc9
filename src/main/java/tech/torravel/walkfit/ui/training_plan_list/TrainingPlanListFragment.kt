/*
 * Shows training plan categories in a list, plus a header card for the scheduled plan, and sends
 * taps to plan details or a workout preview. The view model's flows are collected only while the
 * view is at least STARTED. planCategories feeds CategoryAdapter. scheduledWorkout drives
 * bindTrainingPlan, and when the debug menu is enabled it is combined with the
 * needToShowIdentifiers flag so ids get appended. List taps go through onItemClicked, which logs
 * analytics and then navigates either directly or after a freemium unlock. The content layout's
 * current state is saved in onPause and reapplied in onResume, and applyInsets sizes the header
 * and the list padding.
 */
package tech.torravel.walkfit.ui.training_plan_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.walkfit.weightloss.steptracker.pedometer.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.fitapps_core.extention.dp
import tech.torravel.fitapps_debugmenu.utils.DebugUtils
import tech.torravel.walkfit.common.models.freemium.FreemiumFeature
import tech.torravel.walkfit.common.models.freemium.FreemiumUnlockTrigger
import tech.torravel.walkfit.core_android.extensions.hide
import tech.torravel.walkfit.core_android.extensions.navigateTo
import tech.torravel.walkfit.core_android.extensions.show
import tech.torravel.walkfit.databinding.FragmentTrainingPlanListBinding
import tech.torravel.walkfit.features.workout.plans.ui.plans.model.TrainingPlanItem
import tech.torravel.walkfit.features.workout.preview.WorkoutPreviewFragment
import tech.torravel.walkfit.models.workout.TrainingPlan
import tech.torravel.walkfit.models.workout.TrainingPlanWithWorkoutExternal
import tech.torravel.walkfit.models.workout.isComplete
import tech.torravel.walkfit.ui.payment.freemium.Freemium
import tech.torravel.walkfit.ui.training_plan_list.adapter.CategoryAdapter
import tech.torravel.walkfit.utils.extension.loadImage

@AndroidEntryPoint
class TrainingPlanListFragment : ViewBindingFragment<FragmentTrainingPlanListBinding>() {

    @Inject
    lateinit var freemium: Freemium

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private val viewModel by viewModels<TrainingPlanListViewModel>()

    /**
     * Created once with the fragment, so it outlives each view; item taps come back to
     * onItemClicked.
     */
    private val categoryAdapter = CategoryAdapter(::onItemClicked)

    /**
     * -1 means no state has been captured yet; the value is overwritten on every onPause.
     */
    private var motionState = -1

    override fun onDestroyView() {
        // RecyclerView registers itself with its adapter, so detaching here lets the destroyed
        // view be released while categoryAdapter lives on with the fragment.
        binding.rvTrainingPlans.adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        motionState = binding.contentLayout.currentState
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Skips the restore on the first resume, when onPause has not yet saved anything.
        if (motionState != -1) {
            binding.contentLayout.G(motionState, 1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsManager.logEvent("challenges_list__screen__load")

        with(binding) {
            rvTrainingPlans.adapter = categoryAdapter

            // flowWithLifecycle cancels collection below STARTED and restarts it on return, so the
            // latest categories are submitted again when the screen comes back.
            viewModel.planCategories
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .onEach { categories ->
                    currentCoroutineContext().ensureActive()
                    // Submitting through the differ lets the adapter compute item changes against
                    // the previously shown list.
                    categoryAdapter.differ.submitList(categories)
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            if (DebugUtils.isDebugEnabled(requireContext())) {
                val needToShowIdentifiers = viewModel.needToShowIdentifiers
                // combine emits only once the non-null plan and the flag have each produced a
                // value, then rebinds whenever either one changes.
                viewModel.scheduledWorkout
                    .filterNotNull()
                    .combine(needToShowIdentifiers.createFlow().flowOn(needToShowIdentifiers.dispatcher)) { plan, needToShow ->
                        Pair(plan, needToShow)
                    }
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .onEach { (plan, needToShow) ->
                        currentCoroutineContext().ensureActive()
                        bindTrainingPlan(plan, needToShow)
                    }
                    .launchIn(viewLifecycleOwner.lifecycleScope)
            } else {
                // Identifiers are never shown on this path, so bindTrainingPlan falls back to its
                // false default.
                viewModel.scheduledWorkout
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .filterNotNull()
                    .onEach { plan ->
                        currentCoroutineContext().ensureActive()
                        bindTrainingPlan(plan = plan)
                    }
                    .launchIn(viewLifecycleOwner.lifecycleScope)
            }
        }
    }

    override fun createViewBinding(parent: ViewGroup?): ViewBinding {
        val inflater = layoutInflater
        // Inflated through reflection on the generated binding class
        return when (parent) {
            null -> FragmentTrainingPlanListBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as FragmentTrainingPlanListBinding
            else -> FragmentTrainingPlanListBinding::class.java
                .getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                )
                .invoke(null, inflater, parent, false) as FragmentTrainingPlanListBinding
        }
    }

    override fun applyInsets(left: Int, top: Int, right: Int, bottom: Int) {
        // Header height example: a top inset of 60 px, a button of 48 px and a space of 16 px give
        // 60 + 48 + 2 * 16 = 140 px, truncated to Int after the float arithmetic.
        val buttonHeight = resources.getDimensionPixelSize(R.dimen.btn_height)
        val margin16 = resources.getDimension(R.dimen.space_16)
        val totalTopHeight = (top + buttonHeight + margin16 * 2).toInt()
        // The computed height is written into the content layout's constraint set for the training
        // plan image.
        binding.contentLayout
            .getConstraintSet(R.id.iv_training_plan_image)
            .k(R.id.iv_training_plan_image).e.d = totalTopHeight

        // The list's bottom padding is the bottom navigation height plus 16 dp converted to
        // pixels.
        requireContext().resources
            .getDimensionPixelSize(R.dimen.bottom_navigation_height)
            .let { height ->
                binding.rvTrainingPlans.updatePadding(
                    bottom = height + 16f.dp.toInt()
                )
            }
    }

    /**
     * The destination reads the plan's id, name and system name under these three keys.
     */
    private fun navigateToTrainingPlan(plan: TrainingPlan) {
        findNavController().navigateTo(
            resId = R.id.action_bottom_navigation_to_training_plan,
            args = bundleOf(
                "training_plan_id" to plan.id,
                "training_plan_name" to plan.name,
                "training_plan_system_name" to plan.systemName,
            )
        )
    }

    /**
     * The preview receives the workout's kind and id together with the id of the plan that owns
     * it.
     */
    private fun navigateToWorkoutPreview(external: TrainingPlanWithWorkoutExternal) {
        findNavController().navigateTo(
            resId = R.id.action_bottom_navigation_to_workout_preview,
            args = WorkoutPreviewFragment.createArguments(
                workoutKind = external.workout.kind,
                workoutId = external.workout.id,
                planId = external.plan.id,
            )
        )
    }

    private fun onItemClicked(item: TrainingPlanItem) {
        val plan = item.plan
        // Counts completed workouts, so 3 done out of 10 logs plan_progress as 3.
        val planProgress = item.workouts.count { it.isComplete() }

        analyticsManager.logEventWithParams(
            eventName = "challenges_list__any_challenge__click",
            "category" to plan.category.name,
            "challenge_name" to plan.systemName,
            "challenge_id" to plan.id,
            "plan_progress" to planProgress,
        )

        // For locked items, navigation happens only inside the onUnlocked callback, after the
        // freemium flow started with the CHALLENGES_TILE trigger.
        if (item.isLocked) {
            freemium.requestUnlock(
                host = this,
                trigger = FreemiumUnlockTrigger.CHALLENGES_TILE,
                onUnlocked = { navigateToTrainingPlan(item.plan) },
            )
        } else {
            navigateToTrainingPlan(plan)
        }
    }

    companion object {
        /**
         * A private extension in the companion, so it reads the fragment's binding, freemium and
         * getString. needToShowIdentifiers defaults to false for the non-debug path.
         */
        private fun TrainingPlanListFragment.bindTrainingPlan(
            plan: TrainingPlanWithWorkoutExternal,
            needToShowIdentifiers: Boolean = false,
        ) = with(binding) {
            plan.plan.imageUrl?.let { ivTrainingPlanImage.loadImage(it) }

            // The title is reset from the plan name on every bind, so the id suffix is not stacked
            // on repeated emissions.
            title.text = plan.plan.name
            if (needToShowIdentifiers) {
                title.text = "${title.text} (id: ${plan.plan.id})"
            }

            // The premium branch is taken when CHALLENGES_BUTTON is not among the unlocked
            // features and either the workout kind is nonzero or the plan has paid workouts. For
            // example, kind 0 with paidWorkoutsCount 2 still shows the unlock button.
            if (!freemium.unlockedFeatures.value.contains(FreemiumFeature.CHALLENGES_BUTTON) &&
                (plan.workout.kind > 0 || plan.plan.paidWorkoutsCount > 0)
            ) {
                startDayButton.setText(R.string.freemium_action_unlock_premium)
                // In this branch the button opens the freemium tab instead of a workout.
                startDayButton.setOnClickListener { freemium.openTab(this@bindTrainingPlan) }
                tvTrainingPlanDescription.show()
            } else {
                tvTrainingPlanDescription.hide()
                // Kind 0 selects the recommended label, and any other kind selects the current
                // label.
                tvTrainingPlanDescription.text = when (plan.workout.kind) {
                    0 -> getString(R.string.personal_plan_list_title_recommended)
                    else -> getString(R.string.personal_plan_list_title_current)
                }

                if (needToShowIdentifiers) {
                    startDayButton.text = "${startDayButton.text.toString().substringBefore(" (id: ")} (id: ${plan.workout.id})"
                }

                // Only in this branch does the button lead to the workout preview for the
                // scheduled plan.
                startDayButton.setOnClickListener { navigateToWorkoutPreview(plan) }
            }
        }
    }
}
