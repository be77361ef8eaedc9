/*
 * Builds a paywall screen that compares two subscription plans: the cheapest and the dearest of
 * those passed in. showSubscriptions sorts the plans by price and fills the trial, percent-off,
 * charge-date and billing-info texts. In the billing info, formatted prices are swapped into
 * placeholder tokens. applyInsets pads the close button and restore-purchase area. The loading
 * flag switches between the plan container and a progress bar.
 */
package tech.torravel.walkfit.ui.payment.freemium.internal_unlock.c1

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import base.BaseBindingFragment
import tech.torravel.fitapps_billing.domain.model.BillingPeriod
import tech.torravel.fitapps_billing.domain.model.subscription.Subscription
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_core.extention.formatDate
import tech.torravel.walkfit.utils.DiscountCalculator
import java.time.LocalDate
import kotlinx.coroutines.U
import pricestyle.PriceSpan
import pricing.PriceFormatter
import restore.setRestoreVisible
import spans.setSpans
import tech.torravel.walkfit.databinding.FragmentInternalUnlockC1Binding
import textreplace.replace
import textstyle.tag
import transitions.ContentTransition
import utils.animateChanges
import utils.dp
import tech.torravel.fitapps_core.getColorCompat

class InternalUnlockC1Fragment : BaseBindingFragment<FragmentInternalUnlockC1Binding>() {

    // Inflates through reflection, attaching to the parent only when one is given.
    override fun inflateBinding(parent: ViewGroup?): FragmentInternalUnlockC1Binding {
        // With no parent the single-argument inflate is used. Otherwise the parent only supplies
        // layout params, because attachToRoot is passed as false and the root is not added to it.
        val binding = if (parent == null) {
            FragmentInternalUnlockC1Binding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater)
        } else {
            FragmentInternalUnlockC1Binding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, layoutInflater, parent, false)
        }
        return binding as FragmentInternalUnlockC1Binding
    }

    override fun applyInsets(left: Int, top: Int, right: Int, bottom: Int) {
        with(viewBinding) {
            btnClose.U(top = top)
            // The bottom inset becomes padding on the restore area. The post defers the relayout
            // and scroll until after this padding change, so fullScroll works from the new size
            // and keeps the bottom content visible.
            restorePurchase.root.updatePadding(bottom = bottom)
            restorePurchase.root.post {
                restorePurchase.root.requestLayout()
                restorePurchase.scroll.fullScroll(View.FOCUS_DOWN)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.layoutTryItNow.setOnClickListener(tryItNowClickListener)
        viewBinding.restorePurchase.restorePurchaseText.setOnClickListener(restorePurchaseClickListener)
        viewBinding.restorePurchase.terms.setupTerms()
    }

    @SuppressLint("SetTextI18n")
    override fun showSubscriptions(subscriptions: List<Subscription>) {
        with(viewBinding) {
            restorePurchase.tvSubscriptionTerms.setupSubscriptionTerms()

            // The container is shown and reset before any early return, so it stays visible even
            // when no plan text is filled.
            pulsarContainer.isVisible = true
            pulsarContainer.reset()

            // Plans are sorted ascending by price, so monthly is the cheapest and quarterly the
            // dearest. With a single plan both names refer to the same item. An empty list returns
            // here and leaves every text unchanged.
            val sortedSubscriptions = subscriptions.sortedWith(PriceComparator<Subscription>())
            val monthlySubscription = sortedSubscriptions.firstOrNull() ?: return
            val quarterlySubscription = sortedSubscriptions.lastOrNull() ?: return

            // The trial length, and the charge date below, come from the dearer plan only.
            val freeTrialText = getString(
                R.string.internal_unlock_c1_free_trial,
                quarterlySubscription.trialDaysCount
            )

            tvTryItNowTrialPeriod.text = freeTrialText

            layoutTrialContainer.isVisible = true
            tvTrialPeriod.text = "$freeTrialText,"

            // The dearer plan is measured against the cheaper one with rounding down, and toInt
            // then truncates any fraction left.
            val percentOff = DiscountCalculator.calculateDiscount(
                subscription = quarterlySubscription,
                priceReference = monthlySubscription,
                roundDown = true
            )
            tvPercentFree.text = getString(
                R.string.paywall_percent_off,
                percentOff.toInt()
            )

            // For example, a 7-day trial started on March 1 gives the date text "March 8".
            val date = LocalDate.now().plusDays(quarterlySubscription.trialDaysCount.toLong())
            val dateText = date.formatDate("MMMM d")
            tvChargedPeriod.text = getString(
                R.string.internal_unlock_you_will_not_be_charged,
                dateText
            )

            // Any billing period not listed here returns early, so tvBillingInfo keeps whatever
            // text it had before.
            val billingInfoTextRes = when (quarterlySubscription.billingPeriod) {
                BillingPeriod.WEEKLY -> R.string.internal_unlock_c1_after_trial_billing_info_billed_weekly
                BillingPeriod.MONTHLY -> R.string.internal_unlock_c1_after_trial_billing_info_billed_monthly
                BillingPeriod.THREE_MONTHS -> R.string.internal_unlock_c1_after_trial_billing_info_billed_quarterly
                BillingPeriod.SIX_MONTHS -> R.string.internal_unlock_c1_after_trial_billing_info_billed_semi_annually
                BillingPeriod.YEARLY -> R.string.internal_unlock_c1_after_trial_billing_info_billed_yearly

                else -> return
            }

            // The resource is formatted with plain tokens first, so the styled price strings can
            // be swapped in afterwards with their spans intact. The old price is the first format
            // argument and the new price the second.
            val billingInfoText = SpannableStringBuilder(
                getString(
                    billingInfoTextRes,
                    PRICE_OLD_PLACEHOLDER,
                    PRICE_NEW_PLACEHOLDER
                )
            )
            // The sp value is converted with the system display metrics, not this fragment's
            // context.
            val fontSize12spToPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                12f,
                Resources.getSystem().displayMetrics
            ).toInt()
            // The size span covers the whole text as it stands, before the prices replace the
            // tokens.
            billingInfoText.setSpans(
                text = billingInfoText.toString(),
                spannable = AbsoluteSizeSpan(fontSize12spToPx),
            )

            val newPricePlaceholder = PriceFormatter.formatPrice(quarterlySubscription, 20, 10)
            newPricePlaceholder.tag = newPricePlaceholder.toString()
            billingInfoText.replace(PRICE_NEW_PLACEHOLDER, newPricePlaceholder)

            val oldPricePlaceholder = PriceFormatter.formatPrice(monthlySubscription, 20, 10)
            oldPricePlaceholder.tag = oldPricePlaceholder.toString()
            billingInfoText.replace(PRICE_OLD_PLACEHOLDER, oldPricePlaceholder)

            val priceSpan = PriceSpan(
                priceSize = 2.dp,
                strokeColor = getColorCompat(R.color.red_old),
                backgroundColor = getColorCompat(R.color.gray_light_6_old)
            )
            // The old price is found by its text after replacement, so the price span lands on the
            // inserted old price.
            billingInfoText.setSpans(
                text = oldPricePlaceholder.toString(),
                spannable = priceSpan,
            )

            tvBillingInfo.text = billingInfoText
        }
    }

    /**
     * animateChanges is started before the visibility changes so the transition can pick them up.
     * isInvisible keeps the container's space, so the layout does not jump while the progress bar
     * shows.
     */
    override fun showLoading(isLoading: Boolean) = with(viewBinding) {
        layoutInternalContent.animateChanges(transition = ContentTransition())
        pulsarContainer.isInvisible = isLoading
        progressBarContinue.isVisible = isLoading
    }

    override fun getCheapestPlanName(): String? {
        // The result is read from the view model state, not from the list given to
        // showSubscriptions. It is null when the state or its list is null or empty.
        return viewModel.state.value?.subscriptions?.minByOrNull { it.price }?.name
    }

    override fun setRestorePurchaseVisible(visible: Boolean) {
        viewBinding.restorePurchase.setRestoreVisible(visible)
    }

    /**
     * Orders plans ascending by price. sortedWith is stable, so plans with equal prices keep their
     * input order.
     */
    class PriceComparator<T> : Comparator<Subscription> {
        override fun compare(subscription: Subscription, otherSubscription: Subscription): Int {
            return subscription.price.compareTo(otherSubscription.price)
        }
    }

    private companion object {
        const val PRICE_NEW_PLACEHOLDER = "[new_price]"
        const val PRICE_OLD_PLACEHOLDER = "[old_price]"
    }
}
