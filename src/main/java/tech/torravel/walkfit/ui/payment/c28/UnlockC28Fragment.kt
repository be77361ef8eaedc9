/*
 * Fills a paywall screen's fixed group of product views from billing subscriptions, picks one as
 * selected, and then reveals the content. showProducts pairs each child of groupProducts with the
 * subscription whose id sits at the same position in productIds. It ranks all subscriptions with
 * SubscriptionComparator and styles each view by rank: rank 0 is selected with a save label and
 * best-value badge, rank 1 gets a save label and popular badge, and rank 2 hides its old price and
 * save text. After filling, every view's inner top layout takes the selected view's height.
 * onViewCreated wires the player, close button, click listeners, terms and a collector for restore
 * loading state.
 */
package tech.torravel.walkfit.ui.payment.c28

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.forEachIndexed
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.walkfit.weightloss.steptracker.pedometer.R
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import tech.torravel.fitapps_billing.domain.model.BillingPeriod
import tech.torravel.fitapps_billing.domain.model.subscription.InAppProduct
import tech.torravel.fitapps_billing.domain.model.subscription.Subscription
import tech.torravel.fitapps_core.animateVisibility
import tech.torravel.fitapps_core.extention.setPadding
import tech.torravel.fitapps_core.getColorCompat
import tech.torravel.walkfit.databinding.FragmentUnlockC28Binding
import tech.torravel.walkfit.ui.common.formatPeriod
import tech.torravel.walkfit.ui.payment.base.BaseBindingFragment
import tech.torravel.walkfit.ui.payment.base.SubscriptionComparator
import tech.torravel.walkfit.utils.DiscountCalculator

class UnlockC28Fragment : BaseBindingFragment<FragmentUnlockC28Binding>() {

    companion object {
        /**
         * Rank in sorted order that keeps the layout's duration text sizes; views at any other
         * rank get 20 and 14.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Taken from whichever view groupProducts currently has selected, through the base class
     * helper.
     */
    override val selectedSubscriptionId: String
        get() = getSelectedProductId(binding.groupProducts)

    /**
     * isInvisible keeps the pulsar's space while loading so nothing below shifts, while isGone
     * removes the progress bar from layout once loading ends.
     */
    override fun setContinueLoading(isLoading: Boolean) = with(binding) {
        layoutContent.animateVisibility()
        pulsarContainer.isInvisible = isLoading
        progressBarContinue.isGone = !isLoading
    }

    override fun setRestoreLoading(isLoading: Boolean) = with(binding) {
        layoutContent.animateVisibility()
        txtRestorePurchase.isInvisible = isLoading
        progressBarRestore.isGone = !isLoading
    }

    override fun showProducts(subscriptions: List<Subscription>, inAppProducts: List<InAppProduct>) {
        // Keyed by Subscription, so if two views resolve to the same subscription only the later
        // view is kept.
        val productsMap = mutableMapOf<Subscription, ProductC28View>()

        // i counts every child, including non-product views, and productIds is read with that same
        // index, so productIds must line up with child positions, not product positions.
        binding.groupProducts.forEachIndexed { i, v ->
            if (v !is ProductC28View) return@forEachIndexed

            val subscriptionId = productIds[i]
            val subscription = subscriptions.firstOrNull { it.id == subscriptionId }

            // Views with no matching subscription stay out of the map and are left as inflated.
            if (subscription != null) {
                productsMap[subscription] = v
            }
        }

        productsMap.forEach { (subscription, productView) ->
            val billingPeriod = subscription.billingPeriod
            // The whole subscription list is ranked, not just the mapped ones, so a view's rank
            // depends on every subscription passed in.
            val sortedProducts = subscriptions.sortedWith(SubscriptionComparator())

            val subscriptionIndex = sortedProducts.indexOf(subscription)

            // LIFETIME shows a fixed "12" with a plural months unit; every other period shows its
            // own count.
            productView.binding.txtDuration.text =
                when (billingPeriod) {
                    BillingPeriod.MONTHLY -> billingPeriod.count.toString()
                    BillingPeriod.QUARTERLY -> billingPeriod.count.toString()
                    BillingPeriod.SIX_MONTHS -> billingPeriod.count.toString()
                    BillingPeriod.LIFETIME -> "12"
                    else -> billingPeriod.count.toString()
                }

            // MONTHLY uses the singular month string, while QUARTERLY, SIX_MONTHS and LIFETIME
            // share the plural one; other periods use their own unit string.
            productView.binding.txtDurationUnit.text =
                when (billingPeriod) {
                    BillingPeriod.MONTHLY -> productView.context.getString(R.string.billing_period_month)
                    BillingPeriod.QUARTERLY -> productView.context.getString(R.string.billing_period_months)
                    BillingPeriod.SIX_MONTHS -> productView.context.getString(R.string.billing_period_months)
                    BillingPeriod.LIFETIME -> productView.context.getString(R.string.billing_period_months)
                    else -> productView.context.getString(billingPeriod.unitStrId)
                }

            // The first subscription in sorted order is the reference for old price, period label
            // and discount.
            val minSub = sortedProducts.first()
            // Scales this subscription's price to minSub's period: price divided by its
            // monthsMultiplier, times minSub's. For example, price 30 with multiplier 3 against a
            // minSub multiplier of 1 gives 30 / 3 * 1 = 10.
            val minSubMonthPrice = (subscription.price / subscription.billingPeriod.monthsMultiplier) * minSub.billingPeriod.monthsMultiplier

            productView.binding.txtOldPrice.text = productView.formatPrice(minSub.price, minSub.currency, 7)
            productView.binding.txtPricePerPeriod.text = productView.formatPrice(minSubMonthPrice, subscription.currency, 10)

            productView.binding.txtPeriod.text = minSub.billingPeriod.formatPeriod(productView.context)

            // Trial subscriptions show the trial day text in place of a price.
            val price = if (subscription.isTrial) {
                productView.context.getString(R.string.paywall_day_free_trial, subscription.trialDaysCount)
            } else {
                productView.formatPrice(subscription.price, subscription.currency, 7)
            }

            // The placeholder is formatted into the localized billed string so the price's
            // position can be found wherever the translation puts it.
            val pricePlaceholder = "PLACEHOLDER"
            val billedPeriod = productView.context.getString(subscription.billingPeriod.billedPeriodStrId)

            val billedText = productView.context.getString(R.string.paywall_price_billed_per, pricePlaceholder, billedPeriod)
            val priceText = SpannableStringBuilder(billedText)

            // The placeholder is swapped for the price so the price keeps any span it carries
            val placeholderIndex = billedText.indexOf(pricePlaceholder)
            priceText.replace(
                placeholderIndex,
                placeholderIndex + pricePlaceholder.length,
                price,
            )

            productView.binding.txtBilled.text = priceText

            // textSize set from Kotlin uses the float setter, so these values are in sp.
            if (subscriptionIndex != DEFAULT_INDEX) {
                productView.binding.txtDuration.textSize = 20.0f
                productView.binding.txtDurationUnit.textSize = 14.0f
            }

            when (subscriptionIndex) {
                // Only rank 0 is marked selected here; the discount against minSub is truncated to
                // an Int before formatting.
                0 -> {
                    productView.selected = true
                    productView.binding.layoutSave.isVisible = true
                    productView.binding.txtSave.isVisible = true
                    productView.discount = DiscountCalculator.calculateDiscount(subscription, minSub).toInt()
                    productView.binding.txtSave.text = DiscountCalculator.formatDiscount(productView.context, productView.discount)

                    val color = productView.context.getColorCompat(R.color.black)
                    productView.binding.txtDuration.setTextColor(color)
                    productView.binding.txtDurationUnit.setTextColor(color)
                    productView.binding.txtPricePerPeriod.setTextColor(color)
                    productView.binding.txtPeriod.setTextColor(color)
                    productView.binding.txtBadge.text = productView.context.getString(R.string.paywall_best_value)
                }

                1 -> {
                    productView.binding.layoutSave.isVisible = true
                    productView.binding.txtSave.isVisible = true
                    productView.discount = DiscountCalculator.calculateDiscount(subscription, minSub).toInt()
                    productView.binding.txtSave.text = DiscountCalculator.formatDiscount(productView.context, productView.discount)
                    productView.binding.txtBadge.text = productView.context.getString(R.string.paywall_popular)
                }

                2 -> {
                    // isInvisible keeps the space of the old price and save text, so this card
                    // keeps the same height as its neighbors.
                    productView.binding.groupOldPrice.isInvisible = true
                    productView.binding.txtSave.isInvisible = true
                }
            }
        }

        // Runs only if some mapped view was marked selected; otherwise heights are not matched and
        // nothing is selected in the group.
        productsMap.values.firstOrNull { it.selected }?.let {
            productsMap.values.forEach { product ->
                product.binding.layoutInnerTop.layoutParams = (product.binding.layoutInnerTop.layoutParams as LinearLayout.LayoutParams).apply {
                    // Reads the selected view's current measured height, which View reports as 0
                    // before its first layout pass.
                    height = it.binding.layoutInnerTop.height
                }
            }
            // Selection is made by view id, and the group's listener then refreshes the terms.
            binding.groupProducts.selectItem(it.id)
        }

        with(binding) {
            // Terms are shown for the current selection now and updated again by the listener set
            // in onViewCreated.
            showTerms(txtSubscriptionTerms)

            layoutContent.animateVisibility()
            groupProducts.isVisible = true
            txtRestorePurchase.isVisible = true
            pulsarContainer.isVisible = true

            // The pulsar is started only after it has been made visible.
            pulsarContainer.start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupPlayer(binding.playerView)
        setupCloseButton(binding.btnClose)

        binding.groupProducts.setOnSelectedChangeListener {
            showTerms(binding.txtSubscriptionTerms)
        }

        binding.continueButton.setOnClickListener(continueClickListener)

        binding.txtRestorePurchase.setOnClickListener(restoreClickListener)

        setupTerms(binding.terms)

        val restoreLoading = viewModel.restoreLoading
        // The collector runs in the view lifecycle scope, so it stops when the view is destroyed
        // and never touches a dead binding.
        viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            restoreLoading.collect { setRestoreLoading(it) }
        }

        // The callback hands out the view on demand instead of holding the binding reference.
        targetWeightController.setTargetWeightViewCallback { binding.txtTargetWeight }
    }

    override fun inflateBinding(container: ViewGroup?): FragmentUnlockC28Binding {
        val inflater = layoutInflater
        // The binding's inflate methods are resolved reflectively by their compiled names
        val inflated = if (container == null) {
            FragmentUnlockC28Binding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater)
        } else {
            FragmentUnlockC28Binding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, container, false)
        }
        return inflated as FragmentUnlockC28Binding
    }

    override fun applyWindowInsets(insetLeft: Int, insetTop: Int, insetRight: Int, insetBottom: Int) {
        // Only the bottom padding is replaced with the bottom inset; the other three sides keep
        // their current padding.
        binding.layoutBottom.setPadding(
            binding.layoutBottom.paddingLeft,
            binding.layoutBottom.paddingTop,
            binding.layoutBottom.paddingRight,
            insetBottom
        )

        // The close button receives the top inset through the setPadding extension.
        binding.btnClose.setPadding(null, insetTop)
    }
}
