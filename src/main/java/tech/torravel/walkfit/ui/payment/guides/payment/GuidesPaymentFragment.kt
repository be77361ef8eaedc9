/*
 * Paywall screen that shows the cheapest in-app product as the offer price, with the next cheapest
 * struck through and a discount percentage beside it. The base ContentFragment calls into it
 * through overridden hooks for loaded products, loading state and window insets. The purchase
 * targets the same cheapest product, read from the view model's product state. The content's
 * minimum height is recomputed after the first layout and after each inset change.
 */
package tech.torravel.walkfit.ui.payment.guides.payment

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.billing.data.model.product.ProductDetails
import tech.torravel.core.commonFlickerColorAnimate
import tech.torravel.core.isStrikeThrough
import tech.torravel.fitapps_core_android.extention.updatePadding
import tech.torravel.walkfit.databinding.FragmentGuidesPaymentBinding
import java.text.NumberFormat
import java.util.Currency

class GuidesPaymentFragment : ContentFragment<FragmentGuidesPaymentBinding>() {

  companion object {
    const val DEFAULT_VALUE = 0
  }

  /**
   * Picking the lowest priceAmount keeps the purchased product the same as the one priced in
   * onProductsLoaded; the result is null when the state or the product list is missing.
   */
  override fun getPurchaseProductId(): String? =
    viewModel.productsState.value?.inAppProducts?.minByOrNull { it.priceAmount }?.productId

  override fun createBinding(container: ViewGroup?): FragmentGuidesPaymentBinding =
    if (container == null) {
      FragmentGuidesPaymentBinding.inflate(layoutInflater)
    } else {
      FragmentGuidesPaymentBinding.inflate(layoutInflater, container, false)
    }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    logEvent(analytics, "ob_guides__screen__load", "version" to "default")
    // Posted so that root.height has been measured before the minimum height is derived from it.
    binding.root.post { updateContentMinHeight() }
    setupCloseButton(binding.btnClose)
    binding.btnContinue.setOnClickListener { startPurchase() }
  }

  override fun setLoading(isLoading: Boolean) {
    binding.layoutExpandableContent.commonFlickerColorAnimate()
    // isInvisible keeps the button's space, so the progress bar takes its place without shifting
    // the layout.
    binding.btnContinue.isInvisible = isLoading
    binding.progressBarContinue.isVisible = isLoading
  }

  @SuppressLint("SetTextI18n")
  override fun onProductsLoaded(
    subscriptions: List<ProductDetails>,
    inAppProducts: List<ProductDetails>
  ) {
    // Sorted ascending, index 0 is the offer and index 1 is the comparison price; an empty list
    // leaves every price view unchanged.
    with(inAppProducts.sortedBy { it.priceAmount }) {
      firstOrNull()?.let { product ->
        binding.txtPurchaseTerms.apply {
          text = getString(
            R.string.guides_terms,
            product.formattedPrice
          )
          isVisible = true
        }

        // Uses the device locale's currency format but the product's own currency, capped at two
        // decimals.
        binding.tvPrice.text = NumberFormat.getCurrencyInstance().apply {
          maximumFractionDigits = 2
          currency = Currency.getInstance(product.currencyCode)
        }.format(product.displayPrice)

        getOrNull(1)?.let { otherProduct ->
          binding.txtOldPrice.text = NumberFormat.getCurrencyInstance().apply {
            maximumFractionDigits = 2
            currency = Currency.getInstance(otherProduct.currencyCode)
          }.format(otherProduct.displayPrice)

          binding.txtOldPrice.apply {
            if (!isStrikeThrough()) {
              paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
          }

          // Example: 4.99 against 9.99 gives 100 − 49.95 = 50.05, shown as -50%, because toInt
          // truncates toward zero.
          val discount = 100.0 - product.priceAmount / otherProduct.priceAmount * 100.0
          binding.tvDiscount.text = "-${discount.toInt()}%"
        }
      }
    }
  }

  override fun applyInsets(
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
  ) {
    binding.btnClose.updatePadding(
      top = top
    )

    // Only the bottom padding takes the inset; the other sides keep their current values.
    binding.layoutTerms.setPadding(
      binding.layoutTerms.paddingLeft,
      binding.layoutTerms.paddingTop,
      binding.layoutTerms.paddingRight,
      bottom
    )

    // updateContentMinHeight reads this bottom padding, so it runs again after the new padding is
    // applied.
    binding.layoutTerms.post { updateContentMinHeight() }
  }

  fun updateContentMinHeight() = with(binding) {
    // The content fills the screen so that only the first two lines of the terms stay visible
    val indicatorHeight = txtPurchaseTerms.lineHeight * 2
    // Example: root 2000 px, line height 50, top margin 24 and bottom padding 48 give 2000 − 100 −
    // 24 − 48 = 1828.
    var minHeight = root.height - indicatorHeight
    // The margin is subtracted only when the layout params carry margins; otherwise 0 is
    // subtracted.
    minHeight -= ((txtPurchaseTerms.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
    minHeight -= layoutTerms.paddingBottom
    layoutExpandableContent.minHeight = minHeight
  }
}
