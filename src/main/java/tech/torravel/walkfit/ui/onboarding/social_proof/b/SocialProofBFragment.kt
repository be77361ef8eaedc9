/*
 * Social proof variant B follows variant A's pattern on SocialProofBBaseFragment: it tints the
 * header texts and icons white. It also overrides applyInsets, splitting the insets between the
 * header and the root view.
 */
package tech.torravel.walkfit.ui.onboarding.social_proof.b

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_core.extention.resolveColor
import tech.torravel.walkfit.databinding.FragmentSocialProofBBinding

class SocialProofBFragment : SocialProofBBaseFragment<FragmentSocialProofBBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // White is used here for all four header elements, both the texts and the icon filters.
        val textColor = resolveColor(R.color.white)

        binding.header.textPrimary.setTextColor(textColor)
        binding.header.textSecondary.setTextColor(textColor)
        binding.header.iconLeft.setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
        binding.header.iconRight.setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
    }

    override fun createBinding(container: ViewGroup?): FragmentSocialProofBBinding {
        // Same inflate choice as the other fragments: no parent when the container is null;
        // otherwise the container is used without attaching.
        return if (container == null) {
            FragmentSocialProofBBinding.inflate(layoutInflater)
        } else {
            FragmentSocialProofBBinding.inflate(layoutInflater, container, false)
        }
    }

    override fun applyInsets(
        insetLeft: Int,
        insetTop: Int,
        insetRight: Int,
        insetBottom: Int,
    ) {
        // The top inset pads only the header, and the bottom inset pads the root. Left and right
        // insets are dropped. setPadding replaces all four sides, so padding set on these views in
        // the layout is overwritten.
        binding.header.root.setPadding(0, insetTop, 0, 0)
        binding.root.setPadding(0, 0, 0, insetBottom)
    }
}
