/*
 * Guides paywall that shows the cheapest product's price and terms, with the next-cheapest price
 * struck through beside it and a percent-off badge, and starts a purchase from the continue
 * button. The overrides plug into BasePaymentFragment, and each casts its shared viewBinding to
 * this screen's binding. After the first layout and after every insets change, the expandable
 * content's minimum height is worked out again from the scroll view's height, so the terms line up
 * at the bottom.
 */
package tech.torravel.walkfit.ui.payment.guides.payment.no_version

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import animation.animateChanges
import billing.Subscriptions.PriceDetail
import com.walkfit.weightloss.steptracker.pedometer.R
import formatting.displayPrice
import kotlinx.coroutines.U
import paywall.BasePaymentFragment
import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.walkfit.databinding.FragmentGuidesPaymentBinding
import text.strikeThrough

class GuidesPaymentFragment : BasePaymentFragment() {

    /**
     * Null when there is no products state, its list is null or the list is empty.
     */
    override val cheapestProductId: String?
        get() = paymentViewModel().productsState().value?.products?.minByOrNull { it.price }?.id

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding!! as FragmentGuidesPaymentBinding) {
            // Posted so the scroll view has been measured first; before layout its height is 0 and
            // the minimum height would come out negative.
            rootScrollView.post { updateContentMinHeight() }
            btnContinue.setOnClickListener { purchaseForm?.onPurchaseClick() }
        }
    }

    override fun setLoading(loading: Boolean) {
        with(viewBinding!! as FragmentGuidesPaymentBinding) {
            layoutExpandableContent.animateChanges()
            // isInvisible keeps the button's space, so the layout does not shift while the
            // progress bar shows in its place.
            btnContinue.isInvisible = loading
            progressBarContinue.isVisible = loading
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showProducts(products: List<PriceDetail>) {
        // Ascending by price, so index 0 is the cheapest and index 1 the next one up.
        val priceDetails = products.sortedWith(PriceComparator())

        val cheapest = priceDetails.firstOrNull()
        if (cheapest != null) {
            (viewBinding!! as FragmentGuidesPaymentBinding).apply {
                txtPurchaseTerms.text = getString(R.string.guides_terms, cheapest.formattedPrice)
                txtPurchaseTerms.isVisible = true

                txtPrice.text = cheapest.displayPrice()

                // With a single product the old price and the percent badge are left as they were.
                val next = priceDetails.getOrNull(1) ?: return@apply
                txtOldPrice.text = next.displayPrice()
                txtOldPrice.strikeThrough()

                val percentOff = AnalyticsManager.discountPercent(cheapest, next)
                txtPercentageOff.text = "-${percentOff.toInt()}%"
            }
        }
    }

    override fun applyWindowInsets(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        with(viewBinding!! as FragmentGuidesPaymentBinding) {
            btnClose.U(top = top)
            // Only the bottom padding takes the inset; the other sides keep their current values.
            layoutTerms.setPadding(
                layoutTerms.paddingLeft,
                layoutTerms.paddingTop,
                layoutTerms.paddingRight,
                bottom,
            )
            // The new bottom padding changes the space the terms need, so the minimum height is
            // worked out again after the next layout.
            layoutTerms.post { updateContentMinHeight() }
        }
    }

    // Stretches the expandable content so that only two lines of the terms stay visible below it
    private fun updateContentMinHeight() {
        (viewBinding as FragmentGuidesPaymentBinding?)?.also {
            // E.g. scroll height 2000, line height 40, top margin 16 and bottom padding 48 give
            // 2000 - 80 - 16 - 48 = 1856; a plain LayoutParams counts as a margin of 0.
            val availableHeight = it.rootScrollView.height - (2 * it.txtPurchaseTerms.lineHeight) -
                (
                    it.txtPurchaseTerms.layoutParams.takeIf { params -> params is ViewGroup.MarginLayoutParams }
                        ?.let { params -> params as ViewGroup.MarginLayoutParams }
                        ?.topMargin ?: 0
                    ) - it.layoutTerms.paddingBottom

            it.layoutExpandableContent.minHeight = availableHeight
        }
    }

    override fun createViewBinding(container: ViewGroup?): ViewBinding {
        // With a container, inflating without attaching applies its layout params but leaves
        // attaching the view to the caller.
        return if (container == null) {
            FragmentGuidesPaymentBinding.inflate(layoutInflater)
        } else {
            FragmentGuidesPaymentBinding.inflate(layoutInflater, container, false)
        }
    }

    class PriceComparator : Comparator<PriceDetail> {
        override fun compare(a: PriceDetail, b: PriceDetail): Int = a.price compareTo b.price
    }
}
