/*
 * Shows an onboarding screen where the user picks a normal or intense weight-loss mode and sees an
 * estimated time and date. Choosing on the toggle writes a copy of the user state, with the new
 * mode, into viewModel.stateLiveData. Observers of userLiveData then update the toggle, the hint
 * texts and the tint. The listener is attached in onResume and cleared in onPause, so selections
 * are only handled while the fragment is resumed.
 */
package tech.torravel.walkfit.ui.onboarding.target_w8_set_f

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tech.torravel.walkfit.ui.common.ViewBindingFragment
import tech.torravel.walkfit.models.user.enums.WeightLossMode
import app.core.common.ui.weight.TargetWeightViewModel
import tech.torravel.walkfit.common.models.tools.Units as ValueUnits
import app.core.common.model.WeightQualifiers
import m.g0.o.b.x0.m.p1.c_2
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import tech.torravel.walkfit.databinding.FragmentObTargetW8SetFBinding
import com.walkfit.weightloss.steptracker.pedometer.R

class TargetW8SetFFragment : ViewBindingFragment<FragmentObTargetW8SetFBinding>() {
  /**
   * The injection is lazy, so the view model and its parameters are resolved on the first read of
   * weightLazy.value, which happens in onViewCreated.
   */
  private val weightLazy = inject<TargetWeightViewModel> { parametersOf(WeightQualifiers.TARGET_WEIGHT, viewModel) }

  override fun onPause() {
    super.onPause()
    binding.toggleView.selectListener = null
  }

  override fun onResume() {
    super.onResume()
    binding.toggleView.setOnSelectListener {
      // An unchanged mode is skipped, so the same state is not written again and observers are not
      // re-run.
      if (it != viewModel.userLiveData().value?.mode) {
        viewModel.stateLiveData.value = viewModel.userLiveData().value?.copy(mode = it)
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    with(binding.toggleView) {
      // Both modes are added before any observer calls setMode on the toggle.
      addMode(R.string.chose_weight_loss_mode_normal, WeightLossMode.NORMAL)
      addMode(R.string.chose_weight_loss_mode_instense, WeightLossMode.INTENSE)
    }
    c_2.X0(weightLazy.value.valueText(), viewLifecycleOwner) { text -> binding.txtCurrentValue.text = text }
    c_2.X0(viewModel.userLiveData(), viewLifecycleOwner) { state ->
      binding.toggleView.setMode(state.mode, true)
    }
    viewModel.userLiveData().observe(viewLifecycleOwner) { state ->
      val weeks = viewModel.weeks()
      val date = viewModel.estimatedDate()
      binding.txtEstimatedDate.text = getString(R.string.chose_weight_loss_mode_by_date, date)
      // With weeks = 3, the plural form for 3 is chosen and the number 3 is put into it.
      val days = resources.getQuantityString(R.plurals.weeks, weeks, weeks)
      // This uses whatever text txtCurrentValue holds at this moment, which is set by the
      // valueText observer above.
      binding.txtHintTitle.text = getString(R.string.chose_weight_loss_mode_approximate_time, binding.txtCurrentValue.text, days)
      // The weight becomes the number, a space, then the unit string for the state's units.
      val weight = viewModel.weight()?.let {
        "$it " + when (state.units) {
          ValueUnits.IMPERIAL -> requireContext().getString(R.string.units_imperial_lb)
          ValueUnits.METRIC -> requireContext().getString(R.string.units_metric_kg)
        }
      } ?: return@observe
      when(state.mode) {
        WeightLossMode.NORMAL -> {
          binding.layoutHint.backgroundTintList = requireContext().getColorStateList(R.color.green_a10)
          binding.txtEmoji.text = "\uD83D\uDEB6\uD83C\uDFFC"
          binding.txtHintDescription.text = getString(R.string.chose_weight_loss_mode_approximate_time_hint_normal, weight)
        }
        WeightLossMode.INTENSE -> {
          binding.layoutHint.backgroundTintList = requireContext().getColorStateList(R.color.orange_a10)
          binding.txtEmoji.text = "\uD83D\uDD25"
          binding.txtHintDescription.text = getString(R.string.chose_weight_loss_mode_approximate_time_hint_intense, weight)
        }
      }
    }
  }

  /**
   * Reports the key of the current mode, or null when there is no user state.
   */
  override fun getAnalyticsParams(): Map<String, Any?> = mapOf(Pair("wl_intensity", viewModel.userLiveData().value?.mode?.key))

  // Inflates the binding through its static inflate methods, looked up by reflection
  override fun inflateBinding(container: ViewGroup?): FragmentObTargetW8SetFBinding {
    val inflater = layoutInflater
    // With a container, the three-argument inflate is used with attachToRoot set to false, so the
    // view is not added to the container here.
    val result = if (container == null) {
      FragmentObTargetW8SetFBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
        .invoke(null, inflater)
    } else {
      FragmentObTargetW8SetFBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, container, false)
    }
    return result as FragmentObTargetW8SetFBinding
  }
}
