/*
 * Plugs screen-specific parts into UserFieldFragment. These are the binding, a Koin-injected
 * UserFieldViewModel, the visibility of the units toggle, and the field type that matches the
 * current screen.
 */
package tech.torravel.walkfit.ui.onboarding.user_field.a

import android.view.View
import android.view.ViewGroup
import org.koin.android.ext.android.inject
import tech.torravel.fields.model.FieldType
import tech.torravel.fields.presentation.viewmodel.UserFieldViewModel
import tech.torravel.walkfit.base.onboarding.userfield.UserFieldFragment
import tech.torravel.walkfit.base.onboarding.userfield.UserFieldParametersProvider
import tech.torravel.walkfit.databinding.FragmentObUserFieldABinding
import tech.torravel.walkfit.util.flow.screen.UserFieldScreen

class UserFieldAFragment : UserFieldFragment<FragmentObUserFieldABinding>() {

    private val parameters = UserFieldParametersProvider(this)
    /**
     * Injected lazily with parameters that reference this fragment.
     */
    override val viewModel: UserFieldViewModel by inject(parameters = parameters)

    override fun setUnitsToggleVisible(visible: Boolean) {
        // INVISIBLE keeps the toggle's space, so the layout does not shift when it is hidden.
        binding.toggleUnits.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun createBinding(container: ViewGroup?) =
        if (container == null) {
            FragmentObUserFieldABinding.inflate(layoutInflater)
        } else {
            FragmentObUserFieldABinding.inflate(
                layoutInflater,
                container,
                false
            )
        }

    /**
     * Only the four A screens map to a field type. Any other screen throws IllegalStateException,
     * so this fragment must be shown only for those screens.
     */
    override fun getFieldType() =
        when (getScreen()) {
            UserFieldScreen.WEIGHT_A -> FieldType.WEIGHT
            UserFieldScreen.HEIGHT_A -> FieldType.HEIGHT
            UserFieldScreen.AGE_A -> FieldType.AGE
            UserFieldScreen.TARGET_WEIGHT_A -> FieldType.TARGET_WEIGHT
            else -> error("Wrong screen")
        }
}
