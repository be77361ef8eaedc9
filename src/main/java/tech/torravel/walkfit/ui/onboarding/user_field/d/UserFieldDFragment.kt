/*
 * Shows one onboarding user-field screen (age, height, weight or target weight) and hands its
 * behaviour to a presenter chosen by fieldType. The presenter is built lazily from the injected
 * dependencies, so factoryD must be injected and fieldType must hold a value before the first
 * access. Whichever of createPresenter or onViewCreated runs first builds the presenter, and both
 * then share that one instance. The fragment also supplies its own binding and overrides the title
 * for target weight only.
 */
package tech.torravel.walkfit.ui.onboarding.user_field.d

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import basepresenter.ScreenPresenter
import com.walkfit.weightloss.steptracker.pedometer.R
import javax.inject.Inject
import tech.torravel.walkfit.databinding.FragmentObUserFieldDBinding
import tech.torravel.walkfit.ui.onboarding.SignUpViewModel
import tech.torravel.fitapps_userfields.model.UserFieldType
import tech.torravel.walkfit.ui.onboarding.user_field.BaseUserFieldFragment
import userfieldd.PresenterDependencies
import userfieldd.UserFieldDPresenter
import userfieldpresenters.AgePresenter
import userfieldpresenters.HeightPresenter
import userfieldpresenters.TargetWeightPresenter
import userfieldpresenters.WeightPresenter

class UserFieldDFragment : BaseUserFieldFragment() {
    @Inject
    lateinit var factoryD: vb.a_2<PresenterDependencies>

    private val presenter: UserFieldDPresenter by lazy {
        val data = factoryD.get()
        // The when has no else branch, so it must cover every UserFieldType; a new field type
        // fails to compile until a branch is added here. AgePresenter is the only presenter built
        // without analytics.
        when (fieldType.value) {
            UserFieldType.AGE -> AgePresenter(data.dataSource, signUpViewModel(), data.router)
            UserFieldType.HEIGHT -> HeightPresenter(
                data.dataSource,
                signUpViewModel(),
                data.analytics,
                data.router
            )
            UserFieldType.WEIGHT -> WeightPresenter(
                data.dataSource,
                signUpViewModel(),
                data.analytics,
                data.router
            )
            UserFieldType.TARGET_WEIGHT -> TargetWeightPresenter(
                data.dataSource,
                signUpViewModel(),
                data.analytics,
                data.router
            )
        }
    }

    override fun createBinding(container: ViewGroup?): FragmentObUserFieldDBinding {
        val inflater = layoutInflater
        // The binding is created through its static inflate method, looked up by reflection
        val binding = if (container == null) {
            FragmentObUserFieldDBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater)
        } else {
            FragmentObUserFieldDBinding::class.java
                .getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                )
                .invoke(null, inflater, container, false)
        }
        // invoke returns an untyped object, so it is cast back to the binding type.
        return binding as FragmentObUserFieldDBinding
    }

    /**
     * This returns the same lazy instance that onViewCreated binds, so the base class and the view
     * work with one presenter.
     */
    override fun createPresenter(): ScreenPresenter = presenter

    override fun getTitleRes(): Int {
        return when (fieldType.value) {
            // Only target weight gets its own title here; every other field type keeps the base
            // fragment's title.
            UserFieldType.TARGET_WEIGHT -> R.string.user_field_target_weight_f_title
            else -> super.getTitleRes()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is bound only after super.onViewCreated has run, and it receives both this
        // fragment and the binding built by createBinding.
        presenter.bind(this, binding)
    }
}
