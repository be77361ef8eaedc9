/*
 * Shows a discount paywall on top of BasePaymentFragment, taking subscription prices from the view
 * model's Success state. showProducts picks the cheapest plan as the selected one and shows its
 * test-discount price next to the second-cheapest price, which is struck through. It also shows a
 * discount percentage measured against the most expensive plan. setLoadingState swaps the Continue
 * button for a progress bar. onViewCreated wires Continue to the base click handler and the book
 * bundle to the view model.
 */
package tech.torravel.walkfit.ui.payment.guides.payment.a.discount

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBinding
import billing.Subscriptions
import com.walkfit.weightloss.steptracker.pedometer.R
import kotlinx.coroutines.U
import tech.torravel.fitapps_analytics.AnalyticsManager
import payments.BasePaymentFragment
import paywall.State
import pricing.formatPrice
import pricing.formatPriceWithTestDiscount
import spannables.spanText
import spans.replaceSpan
import tech.torravel.walkfit.databinding.FragmentGuidesDiscountPaymentABinding
import tokens.replaceToken

class GuidesDiscountPaymentAFragment : BasePaymentFragment() {

    override val screenName: String = "ob_guides_discount"

    /**
     * Returns null when the state value is null or the Success state holds no subscriptions,
     * because minByOrNull yields null on an empty list.
     */
    override fun getLowestPriceProductId(): String? {
        return (viewModel().state.value as State.Success?)
            ?.subscriptions
            ?.minByOrNull { it.priceAmountMicros }
            ?.skuId
    }

    override fun setLoadingState(loading: Boolean) = with(_binding!! as FragmentGuidesDiscountPaymentABinding) {
        btnContinue.isInvisible = loading
        progressBarContinue.isVisible = loading
    }

    override fun showProducts(products: List<Subscriptions.PriceDetail>) {
        // Sorting by price makes index 1 the second-cheapest plan and the last element the
        // dearest; with prices 5, 10 and 20, those are 10 and 20.
        val sortedProducts = products.sortedBy { it.priceAmountMicros }

        val selectedProductId = getLowestPriceProductId()
        // The selected id comes from the view model state, not from products, so if it is absent
        // from this list the method returns and no view is updated.
        val selectedProduct = sortedProducts.firstOrNull { it.skuId == selectedProductId } ?: return
        // With fewer than two products there is no old price to strike through, so nothing is
        // shown.
        val previousProduct = sortedProducts.getOrNull(1) ?: return
        val lastProduct = sortedProducts.lastOrNull() ?: return

        with(_binding!! as FragmentGuidesDiscountPaymentABinding) {
            tvTryForOnly.text = SpannableStringBuilder(
                getString(
                    R.string.guides_discount_a_try_only,
                    OLD_DISCOUNT_PRICE_PLACEHOLDER,
                    NEW_DISCOUNT_PRICE_PLACEHOLDER
                )
            ).apply {
                // The strikethrough is attached to the old-price placeholder before that
                // placeholder's text is replaced with the formatted price.
                replaceSpan(OLD_DISCOUNT_PRICE_PLACEHOLDER, StrikethroughSpan())
                replaceToken(OLD_DISCOUNT_PRICE_PLACEHOLDER) { previousProduct.formatPrice() }
                replaceToken(NEW_DISCOUNT_PRICE_PLACEHOLDER) { selectedProduct.formatPriceWithTestDiscount() }
            }

            // toInt drops any fraction, so the same whole number is used in both the info line and
            // the activated banner.
            val discount = AnalyticsManager.countDiscount(selectedProduct, lastProduct).toInt()
            val fullPriceProductFormattedPrice = lastProduct.formatPrice()
            val discountInfo = getString(
                R.string.guides_a_price_discount_info,
                fullPriceProductFormattedPrice,
                discount
            )
            tvDiscountInfo.text = SpannableString(discountInfo).apply {
                // Strikes through the part of the info text that matches the full-price string,
                // leaving the percentage unmarked.
                spanText(fullPriceProductFormattedPrice.toString(), StrikethroughSpan())
            }
            // Continue stays unusable until a full set of prices has been rendered.
            btnContinue.isEnabled = true
            layoutProducts.isVisible = true

            tvDiscountActivated.text = getString(R.string.guides_discount_a_discount_activated, discount)
            layoutDiscountActivated.isVisible = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(_binding!! as FragmentGuidesDiscountPaymentABinding) {
            btnContinue.setOnClickListener(onContinueClick)
            // Posting queues the book-dialog check until after the view is attached, instead of
            // running it during onViewCreated.
            layoutBuyNow.post { viewModel().checkNeedToShowBookDialog() }
            booksBundle.btnBuyNow.setOnClickListener { viewModel().onBuyBookClick() }
        }
    }

    // Attaches to the container only when one is given
    override fun createBinding(
        container: ViewGroup?
    ): ViewBinding = if (container == null) {
        FragmentGuidesDiscountPaymentABinding.inflate(layoutInflater)
    } else {
        FragmentGuidesDiscountPaymentABinding.inflate(layoutInflater, container, false)
    }

    /**
     * The top inset goes to the close button and the bottom inset becomes root padding.
     */
    override fun applyWindowInsets(left: Int, top: Int, right: Int, bottom: Int) = with(_binding!! as FragmentGuidesDiscountPaymentABinding) {
        btnClose.U(top = top)

        root.updatePadding(bottom = bottom)
    }

    private companion object {
        // Tokens in the try-only text that are replaced by formatted prices
        const val OLD_DISCOUNT_PRICE_PLACEHOLDER = "[OLD_DISCOUNT_PRICE]"
        const val NEW_DISCOUNT_PRICE_PLACEHOLDER = "[NEW_DISCOUNT_PRICE]"
    }
}
