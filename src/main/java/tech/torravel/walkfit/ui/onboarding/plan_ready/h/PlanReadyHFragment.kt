/*
 * Shows the plan-ready screen's text, rebuilt each time the view model's goals flow emits by
 * passing the goals and the context to FlowTextFormatter. The base class supplies viewModel and
 * binding, and createBinding builds the view binding.
 */
package tech.torravel.walkfit.ui.onboarding.plan_ready.h

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import tech.torravel.fitapps_core.ui.binding.BindingCreator
import tech.torravel.walkfit.databinding.FragmentObPlanReadyHBinding
import tech.torravel.walkfit.ui.onboarding.plan_ready.common.BaseBindingFragment
import tech.torravel.walkfit.util.FlowTextFormatter
import kotlin.coroutines.EmptyCoroutineContext

open class PlanReadyHFragment :
    BaseBindingFragment<FragmentObPlanReadyHBinding>(),
    BindingCreator<FragmentObPlanReadyHBinding> {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val goalsFlow = viewModel.goals
        // The view lifecycle scope cancels this collection when the view is destroyed, so binding
        // is not written after that. EmptyCoroutineContext adds nothing to the scope's own
        // context.
        viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            goalsFlow.collect { goals ->
                binding.textView.text = FlowTextFormatter.format(requireContext(), goals)
            }
        }
    }

    override fun createBinding(container: ViewGroup?): FragmentObPlanReadyHBinding {
        // With no container, inflate without a parent; otherwise pass the container for layout
        // params, with attach set to false.
        return if (container == null) {
            FragmentObPlanReadyHBinding.inflate(layoutInflater)
        } else {
            FragmentObPlanReadyHBinding.inflate(layoutInflater, container, false)
        }
    }
}
