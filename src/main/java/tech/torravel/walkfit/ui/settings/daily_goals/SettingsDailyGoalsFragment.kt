/*
 * Drives the daily goals settings screen, which edits step, distance, calorie and time goals
 * through a view model shared across a navigation graph. Step and distance rows get their text
 * from controllers built for those field types, and tapping them navigates to a single-field
 * editor. Calorie and time rows bind themselves to the same view model. Save is gated by a
 * combined error flag from every goal field view. Once allowed, it compares the edited goals with
 * the view model state and reports user properties and per-goal change events to analytics.
 */
package tech.torravel.walkfit.ui.settings.daily_goals

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.updatePadding
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.walkfit.weightloss.steptracker.pedometer.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.fitapps_core.extention.viewScope
import tech.torravel.walkfit.databinding.FragmentSettingsDailyGoalsBinding
import tech.torravel.walkfit.domain.model.field.UserFieldType
import tech.torravel.walkfit.ui.common.navigateTo
import tech.torravel.walkfit.ui.settings.base_edit_profile.BaseEditProfileFragment
import tech.torravel.walkfit.ui.settings.base_edit_profile.controller.UserFieldControllerFactory
import tech.torravel.walkfit.ui.settings.base_edit_profile.view.DailyGoalUserFieldView

@AndroidEntryPoint
class SettingsDailyGoalsFragment :
    BaseEditProfileFragment<FragmentSettingsDailyGoalsBinding, DailyGoalsViewModel>() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var userFieldControllerFactory: UserFieldControllerFactory

    /**
     * Lazy so the injected factory and the view model are first touched in onViewCreated, after
     * injection has run.
     */
    private val distanceController by lazy {
        userFieldControllerFactory.create(UserFieldType.DISTANCE, viewModel)
    }

    private val stepsController by lazy {
        userFieldControllerFactory.create(UserFieldType.STEPS, viewModel)
    }

    /**
     * Scoped to the settings_daily_goals_graph back stack entry, so any destination requesting it
     * the same way gets this instance, and it lives as long as that graph stays on the back stack.
     */
    override val viewModel: DailyGoalsViewModel by hiltNavGraphViewModels(R.id.settings_daily_goals_graph)

    @StringRes
    override val titleRes: Int
        get() = R.string.settings_daily_goals

    /**
     * The enum travels under the "type" key; bundleOf stores an enum as a Serializable value.
     */
    fun openUserFieldScreen(type: UserFieldType) {
        findNavController().navigateTo(
            R.id.action_show_personal_goals_user_field,
            bundleOf("type" to type)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsManager.logEvent("daily_goals__screen__load")

        // Launched on the view lifecycle scope, so the collection is cancelled when the view is
        // destroyed rather than when the fragment is.
        viewLifecycleOwner.lifecycleScope.launch {
            distanceController.valueTextFlow().collect {
                binding.distanceField.setValue(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            stepsController.valueTextFlow().collect {
                binding.stepsField.setValue(it)
            }
        }
        binding.stepsField.setOnClickListener { openUserFieldScreen(UserFieldType.STEPS) }
        // These two rows have no controller here and set themselves up from the view model, tied
        // to the view lifecycle.
        binding.caloriesField.setUp(viewLifecycleOwner, viewModel)
        binding.distanceField.setOnClickListener { openUserFieldScreen(UserFieldType.DISTANCE) }

        binding.timeField.setUp(viewLifecycleOwner, viewModel)
    }

    override fun onBackPressed(): Boolean {
        analyticsManager.logEvent("daily_goals__back__click")
        return super.onBackPressed()
    }

    /**
     * With a container, it inflates against the parent for layout params but does not attach
     * (attachToRoot false), because the fragment framework adds the view itself.
     */
    override fun inflateBinding(container: ViewGroup?): FragmentSettingsDailyGoalsBinding =
        if (container == null) {
            FragmentSettingsDailyGoalsBinding.inflate(layoutInflater)
        } else {
            FragmentSettingsDailyGoalsBinding.inflate(layoutInflater, container, false)
        }

    /**
     * The app bar takes the top inset and the root gets zero top padding, so the status-bar inset
     * is not applied twice.
     */
    override fun applyInsetsPadding(left: Int, top: Int, right: Int, bottom: Int) {
        binding.appBar.root.updatePadding(top = top)
        view?.setPadding(left, 0, right, bottom)
    }

    // Emits true while any goal field in the content layout reports an error
    override fun createHasErrorFlow(): StateFlow<Boolean> {
        // Only the DailyGoalUserFieldView children present at call time are included. If there are
        // none, the combined flow never emits and the state stays at its initial false.
        return combine(
            binding.layoutContent.children
                .filterIsInstance<DailyGoalUserFieldView>()
                .map { it.hasErrorFlow }
                .toList(),
        ) {
            it.any { bool ->
                bool
            }
        }.distinctUntilChanged().stateIn(
            scope = viewScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = false,
        )
    }

    /**
     * The click is logged before the error check, so rejected saves are counted too. Returning
     * false blocks the save.
     */
    override fun handleSave(): Boolean {
        analyticsManager.logEvent("daily_goals__save__click")
        if (hasErrorFlow.value) return false
        // Deltas below are new minus previous, and the previous value falls back to 0 when state
        // is null. For example, a previous calorie goal of 2000 and a new one of 2300 give 300.
        // With no state, the delta equals the new value. A null new goal gives a null delta.
        val userInfo = viewModel.currentGoals()

        analyticsManager.setUserProperties(
            "goal" to userInfo.stepsGoal,
            "calorie_goal" to userInfo.calorieGoal,
            "distance_goal" to userInfo.distanceGoal,
            "time_goal" to userInfo.timeGoal,
            "calorie_goal" to userInfo.calorieGoal,
            "calorie_goal_delta" to userInfo.calorieGoal?.minus(
                viewModel.state.value?.calorieGoal ?: DEFAULT_INDEX,
            )
        )

        // A null previous state with a non-null new goal also counts as a change. When both are
        // null, nothing is logged.
        if (userInfo.calorieGoal != viewModel.state.value?.calorieGoal) {
            analyticsManager.logEventWithParams(
                "daily_goals__cal_goal__change",
                "old_cal_goal" to viewModel.state.value?.calorieGoal,
                "new_cal_goal" to userInfo.calorieGoal,
                "cal_delta" to userInfo.calorieGoal?.minus(
                    viewModel.state.value?.calorieGoal ?: DEFAULT_INDEX
                )
            )
        }
        // Distance goals are Double, so the zero fallback is converted to keep the subtraction
        // typed.
        if (userInfo.distanceGoal != viewModel.state.value?.distanceGoal) {
            analyticsManager.logEventWithParams(
                "daily_goals__dist_goal__change",
                "old_dist_goal" to viewModel.state.value?.distanceGoal,
                "new_dist_goal" to userInfo.distanceGoal,
                "dist_delta" to userInfo.distanceGoal?.minus(
                    viewModel.state.value?.distanceGoal ?: DEFAULT_INDEX.toDouble()
                )
            )
        }
        if (userInfo.stepsGoal != viewModel.state.value?.stepsGoal) {
            analyticsManager.logEventWithParams(
                "daily_goals__step_goal__change",
                "old_step_goal" to viewModel.state.value?.stepsGoal,
                "new_step_goal" to userInfo.stepsGoal,
                "steps_delta" to userInfo.stepsGoal?.minus(
                    viewModel.state.value?.stepsGoal ?: DEFAULT_INDEX
                )
            )
        }
        if (userInfo.timeGoal != viewModel.state.value?.timeGoal) {
            analyticsManager.logEventWithParams(
                "daily_goals__time_goal__change",
                "old_time_goal" to viewModel.state.value?.timeGoal,
                "new_time_goal" to userInfo.timeGoal,
                "time_delta" to userInfo.timeGoal?.minus(
                    viewModel.state.value?.timeGoal ?: DEFAULT_INDEX
                )
            )
        }
        // True tells the caller the error check passed.
        return true
    }

    private companion object {
        /**
         * Baseline used for deltas when no previous goal exists.
         */
        const val DEFAULT_INDEX = 0
    }
}
