/*
 * Onboarding screen that asks for one user value (weight, height, age or target weight), picked
 * from the current screen. Koin builds the view model with this fragment's parameters. The base
 * class gets it through createViewModel, and it is bound to the binding once the view exists. The
 * title and the parameter map change with the ordinal of screenKind.
 */
package tech.torravel.walkfit.ui.onboarding.user_field.f

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.walkfit.weightloss.steptracker.pedometer.R
import java.util.LinkedHashMap
import m.g0.o.b.x0.m.p1.c_2
import org.koin.android.ext.android.inject
import tech.torravel.userfields.model.FieldType
import tech.torravel.walkfit.databinding.FragmentObUserFieldFBinding
import tech.torravel.walkfit.domain.model.bmi.BmiGroup
import tech.torravel.walkfit.navigation.screen.onboarding.OnboardingScreen
import tech.torravel.walkfit.ui.onboarding.user_field.BaseUserFieldFragment
import tech.torravel.walkfit.ui.onboarding.user_field.UserFieldParameters
import tech.torravel.walkfit.ui.onboarding.user_field.viewmodel.f.UserFieldFViewModel

class UserFieldFFragment : BaseUserFieldFragment<FragmentObUserFieldFBinding, UserFieldFViewModel>() {

    private val viewModel: UserFieldFViewModel by inject(parameters = UserFieldParameters(this))

    /**
     * Only the four F screens map to a field; any other screen throws IllegalStateException.
     */
    override val fieldType: FieldType
        get() = when (screen) {
            OnboardingScreen.WEIGHT_F -> FieldType.WEIGHT
            OnboardingScreen.HEIGHT_F -> FieldType.HEIGHT
            OnboardingScreen.AGE_F -> FieldType.AGE
            OnboardingScreen.TARGET_WEIGHT_F -> FieldType.TARGET_WEIGHT
            else -> throw IllegalStateException("Wrong screen")
        }

    /**
     * Ordinal 1 uses the target-weight title; every other ordinal keeps the base title.
     */
    override fun getTitleRes(): Int {
        return when (screenKind.ordinal) {
            1 -> R.string.user_field_target_weight_f_title
            else -> super.getTitleRes()
        }
    }

    override fun buildParams(): Map<String, Any?> {
        var params = super.buildParams()
        when (screenKind.ordinal) {
            // bmi and bmi_group are put first and the base map is copied after them. They lead in
            // iteration order, and a base entry with the same key overwrites them. With no state
            // or no bmi, the result holds only the base entries.
            0 -> {
                val paramsWithBMI = LinkedHashMap<String, Any?>()

                onboardingViewModel.state.value?.bmi?.let {
                    paramsWithBMI["bmi"] = c_2.g1(it, 1, null, 2)
                    paramsWithBMI["bmi_group"] = BmiGroup.fromBmi(it)?.value
                }

                paramsWithBMI.putAll(params)
                params = paramsWithBMI
            }
            else -> {}
        }
        return params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super so that the base has set binding; if binding is still null, !!
        // throws.
        viewModel.bind(this, binding!!)
    }

    override fun createViewModel() = viewModel

    override fun inflateBinding(parent: ViewGroup?): FragmentObUserFieldFBinding {
        val inflater = layoutInflater
        // The generated binding's static inflate factories are looked up by name
        val inflated = if (parent == null) {
            FragmentObUserFieldFBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater)
        } else {
            FragmentObUserFieldFBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, parent, false)
        }
        return inflated as FragmentObUserFieldFBinding
    }
}
