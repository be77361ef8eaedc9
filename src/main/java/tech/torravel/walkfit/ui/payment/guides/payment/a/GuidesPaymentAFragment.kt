/*
 * Runs the A variant of the guides payment screen on top of BasePaymentFragment. It orders the
 * loaded prices by sortOrder, preselects the second as the one-time offer, and shows the last as a
 * struck-through reference price with its discount percent. On the first back press from
 * onboarding, it opens a discount offer instead, with the percent taken from the first and last
 * sorted products.
 */
package tech.torravel.walkfit.ui.payment.guides.payment.a

import android.os.Bundle
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import cg.PriceFormatter
import dy.PaymentEntry
import fd.setSpan
import iy.BasePaymentFragment
import kotlinx.coroutines.U
import tech.torravel.walkfit.utils.DiscountCalculator
import tech.torravel.walkfit.core_android.extensions.navigateTo
import tech.torravel.walkfit.databinding.FragmentGuidesPaymentABinding
import wf.Subscriptions
import com.walkfit.weightloss.steptracker.pedometer.R

@Suppress("MagicNumber")
class GuidesPaymentAFragment : BasePaymentFragment<FragmentGuidesPaymentABinding>() {

    /**
     * Set once the discount offer has opened, so back from onboarding redirects there only once
     * per fragment instance.
     */
    private var discountOfferShown = false

    override fun defaultProductId(): String? {
        val products = paymentViewModel().productsState.value?.prices
        // The second product by sortOrder, or null when products are not loaded or fewer than two
        // exist.
        return products?.sortedWith(ProductOrderComparator)?.getOrNull(1)?.id
    }

    override fun handleBackPressed(): Boolean {
        super.handleBackPressed()
        if (entryPoint.value == PaymentEntry.ON_BOARDING && !discountOfferShown) {
            val products = paymentViewModel().productsState.value?.prices
            val sorted = products?.sortedWith(ProductOrderComparator)

            val storedPriceDetail = sorted?.lastOrNull()
            val productDetail = sorted?.firstOrNull()
            // When no products are loaded, both ends are null and the offer gets 0 percent.
            val offPercent = if (storedPriceDetail != null && productDetail != null)
                DiscountCalculator.discountPercent(productDetail, storedPriceDetail).toInt() else 0

            discountOfferShown = true
            val args = bundleOf("discount" to offPercent)
            findNavController().navigateTo(R.id.action_guides_payment_a_to_discount_offer, args)
            // Returns false after redirecting to the offer and true otherwise; the base handler
            // has already run in both cases.
            return false
        }
        return true
    }

    override fun setLoading(loading: Boolean) {
        binding.btnContinue.isInvisible = loading
        binding.progressBarContinue.isVisible = loading
    }

    override fun showProducts(products: List<Subscriptions.PriceDetail>) {
        val sortedProducts = products.sortedWith(ProductOrderComparator)
        val defaultProductId = defaultProductId()
        // If no product matches the default id, nothing below runs: the button is not enabled and
        // the product layout is not shown.
        val buyNowPrice = sortedProducts.firstOrNull { it.id == defaultProductId } ?: return
        val buyNowFormattedPrice = PriceFormatter.format(buyNowPrice, roundMicroAmounts = true)
        binding.tvOneTimeOffer.text =
            getString(R.string.guides_a_one_time_offer, buyNowFormattedPrice)

        binding.btnContinue.isEnabled = true
        binding.layoutProducts.visibility = View.VISIBLE

        // Without a last product the discount line stays unset. With a single product, the stored
        // and buy-now prices are the same entry.
        val storedPriceDetail = sortedProducts.lastOrNull() ?: return
        val storedFormattedPrice = PriceFormatter.format(storedPriceDetail, roundMicroAmounts = true)

        val discountInfo = getString(
            R.string.guides_a_price_discount_info,
            storedFormattedPrice,
            DiscountCalculator.discountPercent(
                buyNowPrice,
                storedPriceDetail
            ).toInt()
        )
        val discountInfoSpannable = SpannableString(discountInfo)
        // Strikes through the stored price where it appears inside the formatted discount message.
        discountInfoSpannable.setSpan(
            target = storedFormattedPrice.toString(),
            span = StrikethroughSpan()
        )
        binding.tvDiscountInfo.text = discountInfoSpannable
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            btnContinue.setOnClickListener(defaultClickListener)

            tvExclusiveOffer.isVisible =
                resources.getBoolean(R.bool.guides_payment_a_show_exclusive_offer_text)

            // Posted so the offer is checked and scrolled to after the current layout pass, once
            // layoutBuyNow has its position.
            layoutBuyNow.post {
                rbOneTimeOffer.isChecked = true
                scrollToolbarToViewTop(layoutBuyNow)
            }

            booksBundle.root.setOnClickListener {
                toastMessageProvider.showToast("You can find all books data from \"My Guides\", in 'Profile'", false)
            }
        }
    }

    /**
     * Sorts ascending by sortOrder. Every sort here uses it, so "first", "second" and "last" name
     * the same products in every method.
     */
    private object ProductOrderComparator : Comparator<Subscriptions.PriceDetail> {
        override fun compare(a: Subscriptions.PriceDetail, b: Subscriptions.PriceDetail): Int {
            return compareValues(a.sortOrder, b.sortOrder)
        }
    }

    override fun inflate(container: ViewGroup?) = FragmentGuidesPaymentABinding.inflate(layoutInflater, container, false)

    /**
     * The bottom inset replaces the root's bottom padding while its other paddings stay, and the
     * top inset goes to the close button.
     */
    override fun applyInsets(left: Int, top: Int, right: Int, bottom: Int) {
        binding.btnClose.U(top = top)
        binding.root.setPadding(
            binding.root.paddingLeft, binding.root.paddingTop, binding.root.paddingRight, bottom
        )
    }
}
