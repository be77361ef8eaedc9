/*
 * Social proof variant A extends SocialProofABaseFragment. After the base setup runs, it paints
 * the header's primary and secondary text and both header icons in the red color resource.
 */
package tech.torravel.walkfit.ui.onboarding.social_proof.a

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_core.extention.resolveColor
import tech.torravel.walkfit.databinding.FragmentSocialProofABinding

class SocialProofAFragment : SocialProofABaseFragment<FragmentSocialProofABinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val textColor = resolveColor(R.color.red)

        binding.header.textPrimary.setTextColor(textColor)
        binding.header.textSecondary.setTextColor(textColor)
        // SRC_IN keeps each icon's shape through its alpha and fills its visible pixels with the
        // text color.
        binding.header.iconLeft.setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
        binding.header.iconRight.setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
    }

    override fun createBinding(container: ViewGroup?): FragmentSocialProofABinding {
        // A null container inflates with no parent; otherwise the container supplies layout params
        // but the view is not attached here.
        return if (container == null) {
            FragmentSocialProofABinding.inflate(layoutInflater)
        } else {
            FragmentSocialProofABinding.inflate(layoutInflater, container, false)
        }
    }
}
