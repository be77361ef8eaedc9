/*
 * Shows a discount-offer popup with the percentage passed in its arguments, and highlights that
 * percentage inside the description with the theme's primary colour. Load and cancel are reported
 * as analytics events, and Continue calls onConfirmed. The Lottie update listener is attached only
 * between onResume and onPause.
 */
package tech.torravel.walkfit.ui.payment.guides.payment.a.discount_offer

import tech.torravel.fitapps_analytics.AnalyticsTracker
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.walkfit.weightloss.steptracker.pedometer.R
import dialogs.BaseGuidesDialog
import dialogs.LottieUpdateListener
import javax.inject.Inject
import kotlinx.coroutines.p
import spannables.spanText
import spannables.styleText
import tech.torravel.walkfit.databinding.DialogGuidesADiscountOfferBinding

class GuidesADiscountOfferDialog : BaseGuidesDialog() {

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    var pulseAnimator: ObjectAnimator? = null

    var shimmerAnimator: ObjectAnimator? = null

    /**
     * This single instance is added in onResume and removed in onPause, so the same object must be
     * used for both calls.
     */
    private val animationUpdateListener = LottieUpdateListener(this)

    /**
     * Cancel covers dismissal without Continue, such as back or an outside tap, so Continue does
     * not send this event.
     */
    override fun onCancel(dialog: DialogInterface) {
        analyticsTracker.send("ob_guides_a_popup__close__click", null)
    }

    override fun onPause() {
        super.onPause()

        with(_binding!! as DialogGuidesADiscountOfferBinding) {
            viewLottie.removeAnimatorUpdateListener(animationUpdateListener)
        }
    }

    override fun onResume() {
        super.onResume()

        with(_binding!! as DialogGuidesADiscountOfferBinding) {
            viewLottie.addAnimatorUpdateListener(animationUpdateListener)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsTracker.send("ob_guides_a_popup__screen__load", null)

        // requireArguments throws if no bundle was set, and getInt gives 0 when the key is
        // missing.
        val discount = requireArguments().getInt(ARG_DISCOUNT)
        val discountText = getString(R.string.guides_a_discount_popup_description_discount, discount)
        // The discount phrase is embedded whole, so the same string can be found again for span
        // styling.
        val description = getString(R.string.guides_a_discount_popup_description_part_2, discountText)

        with(_binding!! as DialogGuidesADiscountOfferBinding) {
            tvDescriptionPartTwo.text = SpannableString(description).apply {
                // Fails fast with an exception if the current theme cannot resolve the colour
                // attribute.
                val color = root.context.p(R.attr.colorPrimary)
                    ?: error("Cannot find color attribute 2130968893")
                spanText(discountText, ForegroundColorSpan(color))
                styleText(discountText)
            }

            btnContinue.setOnClickListener {
                onConfirmed()
            }
        }
    }

    // Attaches to the container only when one is given
    override fun createBinding(
        container: ViewGroup?
    ): ViewBinding = if (container == null) {
        DialogGuidesADiscountOfferBinding.inflate(layoutInflater)
    } else {
        DialogGuidesADiscountOfferBinding.inflate(layoutInflater, container, false)
    }

    private companion object {
        /**
         * The caller must store the discount under this same key.
         */
        const val ARG_DISCOUNT = "discount"
    }
}
