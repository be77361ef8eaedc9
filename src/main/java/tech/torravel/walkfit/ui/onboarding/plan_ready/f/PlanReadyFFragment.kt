/*
 * Fills the onboarding plan-ready screen with plan facts. A fixed first-week label is set once.
 * Inside a block given the user from viewModel.onboardingState() and viewLifecycleOwner, the
 * last-week label and title come from planWeeks(), and the target line comes from the user's
 * weight, weight unit and targetText().
 */
package tech.torravel.walkfit.ui.onboarding.plan_ready.f

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.walkfit.weightloss.steptracker.pedometer.R
import m.g0.o.b.x0.m.p1.c_2
import tech.torravel.core.ui.screen.ScreenMarker
import tech.torravel.walkfit.databinding.FragmentObPlanReadyFBinding
import tech.torravel.walkfit.ui.common.ViewBindingFragment

class PlanReadyFFragment : ViewBindingFragment(), ScreenMarker {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Week one is always labeled 1, so this label is set outside the block.
        binding.txtFirstWeek
            .text = getString(R.string.chart_week, 1)

        // Every text that depends on plan length, weight or target is set inside this block, so
        // each run of it rewrites them together.
        c_2.X0(viewModel.onboardingState(), viewLifecycleOwner) { user ->
            val weeksCount: Int = viewModel.planWeeks()

            // The same weeksCount feeds this label and the title below; for example, 12 shows week
            // 12 on the chart and 12 in the title.
            binding.txtLastWeek
                .text = getString(R.string.chart_week, weeksCount)

            binding.txtPlanReady
                .text = getString(R.string.plan_ready_f_title, weeksCount)

            val weight: Double = user.weight()
            val context: Context = requireContext()
            // Unit ordinals: 0 is imperial, 1 is metric.
            val unitsText: String = when (user.weightUnit.ordinal) {
                // Only these two ordinals are handled; a unit with any other ordinal throws
                // NoWhenBranchMatchedException.
                0 -> context.getString(R.string.units_imperial_lb)
                1 -> context.getString(R.string.units_metric_kg)
                else -> throw NoWhenBranchMatchedException()
            }

            // Double.toString keeps the decimal, so a weight of 70 in metric prints "70.0 "
            // followed by the kg string.
            binding.txtYourTarget
                .text = getString(
                    R.string.plan_ready_f_your_target,
                    weight.toString() + " " + unitsText,
                    viewModel.targetText()
                )
        }
    }

    // The binding's inflate methods are resolved reflectively by their compiled names.
    override fun inflateBinding(container: ViewGroup?): ViewBinding {
        // With a container, attachToRoot false means the container only supplies layout parameters
        // and the view is not added to it here.
        val inflated: Any? = if (container == null) {
            FragmentObPlanReadyFBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater)
        } else {
            FragmentObPlanReadyFBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, layoutInflater, container, false)
        }
        return inflated as FragmentObPlanReadyFBinding
    }

    /**
     * The !! throws NullPointerException whenever viewBinding is null, so this getter only works
     * while the binding exists.
     */
    private val binding get() = super.viewBinding!! as FragmentObPlanReadyFBinding
}
