/*
 * Shows the fortunately onboarding screen: its view binding is inflated by reflection, and once
 * the view exists the figure image is chosen from the sex reported by the shared onboarding view
 * model.
 */
package tech.torravel.walkfit.ui.onboarding.fortunately

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.walkfit.weightloss.steptracker.pedometer.R
import onboardingbase.BaseOnboardingFragment
import tech.torravel.walkfit.databinding.FragmentObFortunatelyBinding

class FortunatelyFragment : BaseOnboardingFragment<FragmentObFortunatelyBinding>() {

    // The binding is created through the generated static inflate method.
    override fun createBinding(group: ViewGroup?): FragmentObFortunatelyBinding {
        val inflater = layoutInflater
        // With no parent, the one-argument inflate overload is used; with a parent, the
        // three-argument overload gets false, so the view takes layout params from the parent
        // without being added to it here.
        val inflated = if (group == null) {
            FragmentObFortunatelyBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater)
        } else {
            FragmentObFortunatelyBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, group, false)
        }
        return inflated as FragmentObFortunatelyBinding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any result other than true falls back to the female image.
        val res = if (viewModel().isMale()) {
            R.drawable.img_fortunately_male
        } else {
            R.drawable.img_fortunately_female
        }
        binding!!.imgHuman.setImageResource(res)
    }
}
