/*
 * Supplies the view binding for one social proof onboarding screen to BaseOnboardingFragment,
 * using the one-argument inflate when there is no container and the three-argument form otherwise,
 * with attachToParent false so the view is not attached to the container here.
 */
package tech.torravel.walkfit.ui.onboarding.social_proof.e

import android.view.LayoutInflater
import android.view.ViewGroup
import onboardingbase.BaseOnboardingFragment
import tech.torravel.walkfit.databinding.FragmentObSocialProofEBinding

class SocialProofEFragment : BaseOnboardingFragment<FragmentObSocialProofEBinding>() {
    override fun createBinding(container: ViewGroup?): FragmentObSocialProofEBinding {
        val inflater = layoutInflater
        // The binding is created through its static inflate method, looked up by reflection
        val binding = if (container == null) {
            FragmentObSocialProofEBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater)
        } else {
            FragmentObSocialProofEBinding::class.java
                .getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                )
                .invoke(null, inflater, container, false)
        }
        // invoke returns an untyped object, so it is cast back to the binding type; a failed
        // method lookup throws before this line is reached.
        return binding as FragmentObSocialProofEBinding
    }
}
