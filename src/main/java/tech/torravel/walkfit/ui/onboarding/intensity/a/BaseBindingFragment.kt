package tech.torravel.walkfit.ui.onboarding.intensity.a

import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import tech.torravel.fitapps_core_android.ui.base.viewbinding.BaseFragment
import tech.torravel.walkfit.ui.onboarding.SignUpViewModel

/**
 * A view-binding onboarding step: the binding hooks of BaseFragment, the onboarding's one
 * SignUpViewModel (OnBoardingActivity makes it under the default key) and the parameters of the
 * step's continue event.
 */
abstract class BaseBindingFragment<B : ViewBinding> : BaseFragment<B>() {

    val viewModel: SignUpViewModel by activityViewModels()

    /** The parameters of the step's continue event; null sends none. */
    open fun getEventParams(): Map<String, Any>? = null
}
