/*
 * Acts as the View of a SettingsStepsGoalTracker presenter for an onboarding steps-goal screen,
 * exposing the content binding, a continue-button switch and the goal as LiveData. Reads take
 * stepsGoal from viewModel.onboardingState(), and writes go through viewModel.updateStepsGoal, so
 * both directions share the viewModel's onboarding state. The presenter is resolved lazily; its
 * first use is the attach call in onViewCreated.
 */
package tech.torravel.walkfit.ui.onboarding.step_goal.a

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.viewbinding.ViewBinding
import i.i.b.b_2
import m.g0.o.b.x0.m.p1.c_2
import tech.torravel.walkfit.databinding.FragmentObStepsGoalABinding
import tech.torravel.walkfit.databinding.StepGoalBinding
import tech.torravel.walkfit.ui.common.ViewBindingFragment
import tech.torravel.walkfit.ui.common.stepsgoal.tracker.presenter.SettingsStepsGoalTracker

class ObStepsGoalAFragment : ViewBindingFragment(), SettingsStepsGoalTracker.View {

    companion object {
        const val DEFAULT_STEPS = 0
    }

    override fun getContentBinding(): StepGoalBinding =
        (super.viewBinding!! as FragmentObStepsGoalABinding).content

    /**
     * The button is enabled exactly when a goal is present; 0 still enables it, and only null
     * disables it.
     */
    override fun setContinueEnabled(stepsValue: Int?) {
        (super.viewBinding!! as FragmentObStepsGoalABinding).content.btnContinue
            .isEnabled = (stepsValue != null)
    }

    /**
     * steps_goal is null when the state has no value yet or its goal is unset.
     */
    override fun getEventParams(): Map<String, Any?> {
        return mapOf(
            "steps_goal" to viewModel.onboardingState().value?.stepsGoal,
        )
    }

    /**
     * Being lazy, every getStepsGoal call returns this one mapped LiveData; a null state maps to a
     * null goal.
     */
    private val stepsGoalLiveData: LiveData<Int?> by lazy {
        b_2.v(viewModel.onboardingState()) { it?.stepsGoal }
    }

    override fun getStepsGoal(): LiveData<Int?> = stepsGoalLiveData

    override fun setStepsGoal(stepsValue: Int) {
        viewModel.updateStepsGoal(stepsValue)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(view = this)
    }

    // Resolved from the root DI scope, with this fragment as the definition parameter.
    private val presenter: SettingsStepsGoalTracker by lazy(LazyThreadSafetyMode.NONE) {
        // LazyThreadSafetyMode.NONE skips locking, so the first access must stay on one thread;
        // here that is the main-thread onViewCreated.
        c_2.q0(this).a.d().c(SettingsStepsGoalTracker::class, null) { c_2.Z0(this) }
    }

    // The binding's inflate methods are resolved reflectively by their compiled names.
    override fun inflateBinding(container: ViewGroup?): ViewBinding {
        // With a container, attachToRoot false leaves adding the view to the fragment machinery;
        // the container only supplies layout parameters.
        val inflated: Any? = if (container == null) {
            FragmentObStepsGoalABinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater)
        } else {
            FragmentObStepsGoalABinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, layoutInflater, container, false)
        }
        return inflated as FragmentObStepsGoalABinding
    }
}
