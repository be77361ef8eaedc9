/*
 * Onboarding screen that shows the ready plan: PlanTextFormatter rebuilds the target-weight text
 * each time the observed user changes, and four week labels are filled once from a single format
 * string. The class is open, so other screens can extend it.
 */
package tech.torravel.walkfit.ui.onboarding.plan_ready.a

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fitness.core.ui.screen.ScreenView
import tech.torravel.walkfit.databinding.FragmentObPlanReadyABinding
import tech.torravel.walkfit.ui.common.ViewBindingFragment
import com.fitness.walkfit.utils.PlanTextFormatter
import com.walkfit.weightloss.steptracker.pedometer.R

open class PlanReadyAFragment : ViewBindingFragment<FragmentObPlanReadyABinding>(), ScreenView {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs again on every user change, so the text follows the latest state while the view
        // lifecycle is active.
        viewModel.user.observe(viewLifecycleOwner) { state ->
            binding.txtTargetWeight.text = PlanTextFormatter.format(requireContext(), state)
        }
        // The same chart_week string takes the week number as its argument, giving labels for
        // weeks 1 to 4.
        binding.txtWeek1.text = getString(R.string.chart_week, 1)
        binding.txtWeek2.text = getString(R.string.chart_week, 2)
        binding.txtWeek3.text = getString(R.string.chart_week, 3)
        binding.txtWeek4.text = getString(R.string.chart_week, 4)
    }

    override fun createViewBinding(container: ViewGroup?): FragmentObPlanReadyABinding {
        // The binding is created through its static inflate methods, looked up by name
        val binding = if (container == null) {
            FragmentObPlanReadyABinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater)
        } else {
            FragmentObPlanReadyABinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, layoutInflater, container, false)
        }
        return binding as FragmentObPlanReadyABinding
    }
}
