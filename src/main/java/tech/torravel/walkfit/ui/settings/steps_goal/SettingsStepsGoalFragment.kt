/*
 * Lets the user change the daily step goal from settings and save it. The injected
 * SettingsStepsGoalTracker gets this fragment as its listener, both as an injection parameter and
 * through setListener. The Listener overrides hand it the content binding and the goal LiveData,
 * and route a chosen value into the view model's stepsGoalInput. Pressing Save runs
 * updateStepsGoal under the view model's loading state. The isLoading observer locks the screen
 * during the save, and each saved emission closes it.
 */
package tech.torravel.walkfit.ui.settings.steps_goal

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import com.walkfit.weightloss.steptracker.pedometer.R
import m.g0.o.b.x0.m.p1.i1
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import tech.torravel.fitapps_analytics.AnalyticsTracker
import tech.torravel.core.arch.base.launchWithLoading
import tech.torravel.core.extensions.observeApp
import tech.torravel.core.extensions.toast
import tech.torravel.ui.setupForBackNavigation
import tech.torravel.walkfit.databinding.FragmentSettingsStepsGoalBinding
import tech.torravel.walkfit.databinding.StepGoalBinding
import tech.torravel.walkfit.presentation.base.BaseFragment
import tech.torravel.walkfit.presentation.common.goal.steps.wheel.SettingsStepsGoalTracker
import tech.torravel.walkfit.presentation.settings.stepsgoal.StepsGoalViewModel

class SettingsStepsGoalFragment : BaseFragment<FragmentSettingsStepsGoalBinding>(), SettingsStepsGoalTracker.Listener {

    private val viewModel: StepsGoalViewModel by viewModel()
    private val analytics: AnalyticsTracker by inject()
    private val settingsBridge: SettingsStepsGoalTracker by inject { parametersOf(this) }

    override val contentBinding: StepGoalBinding get() = binding.content

    override val stepsGoalLiveData: LiveData<Int?> get() = viewModel.stepsGoalLiveData

    override fun updateContinueEnabled(value: Int?) {
        // Save is enabled only when the value differs from the stored goal, so with 8000 stored,
        // 8000 disables it and 10000 enables it; with nothing stored yet, any non-null value
        // enables it.
        contentBinding.btnContinue.isEnabled = value != viewModel.stepsGoalData.value?.stepsGoal
    }

    override fun setStepsGoal(value: Int) {
        // postValue lands on the main thread later, so reading stepsGoalInput.value immediately
        // afterwards can still return the previous value.
        viewModel.stepsGoalInput.postValue(value)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.trackEvent("settings_steps_goal__screen__load")
        // The listener is set before the observers below are registered.
        settingsBridge.setListener(this)

        observeApp(viewModel)

        setupForBackNavigation(binding.appBar.toolbar, R.string.settings_daily_step_goals)

        contentBinding.btnContinue.setText(R.string.action_save)

        // isInvisible keeps the button's space so the progress bar can take its place without the
        // layout shifting, and the wheel is disabled so the goal cannot change while a save is
        // running.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.rootLayout.i1()
            contentBinding.apply {
                btnContinue.isInvisible = isLoading
                progressBar.isVisible = isLoading
                wheelView.isEnabled = !isLoading
            }
        }

        // Each emission shows a confirmation toast and leaves the screen by popping the back
        // stack.
        viewModel.saved.observe(viewLifecycleOwner) {
            toast(R.string.settings_saved)
            findNavController().popBackStack()
        }

        contentBinding.btnContinue.setOnClickListener {
            val stepsGoal = viewModel.stepsGoalLiveData.value
            // The same map is stored as a user property and sent with the click event; the goal in
            // it may be null.
            val params = mapOf("steps_goal" to stepsGoal)
            analytics.setUserParams(params)
            analytics.track("settings_steps_goal__save__click", params)
            val stepsGoalInput = viewModel.stepsGoalInput.value
            // Nothing is saved while no input has been posted yet.
            if (stepsGoalInput != null) {
                viewModel.launchWithLoading(showLoading = true) {
                    viewModel.updateStepsGoal(stepsGoalInput)
                }
            }
        }
    }

    override fun applyWindowInsets(left: Int, top: Int, right: Int, bottom: Int) {
        binding.appBar.root.updatePadding(top = top)
        // The app bar takes the top inset and the root takes the sides and bottom; the root's top
        // is forced to 0 so the top inset is not applied twice.
        view?.updatePadding(top = 0, bottom = bottom, left = left, right = right)
    }

    override fun onBackPressed(): Boolean {
        analytics.trackEvent("settings_steps_goal__back__click")
        return false
    }

    /**
     * With a container, attachToRoot is false, so layout params come from the container while
     * attaching is left to the fragment machinery.
     */
    override fun createBinding(container: ViewGroup?): FragmentSettingsStepsGoalBinding =
        if (container == null) {
            FragmentSettingsStepsGoalBinding.inflate(layoutInflater)
        } else {
            FragmentSettingsStepsGoalBinding.inflate(layoutInflater, container, false)
        }
}
