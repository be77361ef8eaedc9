/*
 * Shows a paywall screen that offers the cheapest of the given subscriptions against the most
 * expensive one, with the discount, trial or intro terms and billing text. The base fragment
 * drives the screen: it asks for the view binding, hands over window insets, pushes the
 * subscription list into bindSubscriptions and toggles the continue and restore loading states.
 * bindSubscriptions picks one of three text layouts by whether the cheapest plan has a free trial,
 * an introductory offer or neither. Click handlers come from the base class and are wired once the
 * view exists.
 */
package tech.torravel.walkfit.ui.payment.freemium.internal_unlock.c2

import tech.torravel.fitapps_analytics.AnalyticsManager
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.t2_2
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import tech.torravel.fitapps_billing.domain.model.subscription.Subscription
import com.walkfit.weightloss.steptracker.pedometer.R
import dates.toFormattedDateString
import java.time.LocalDate
import kotlinx.coroutines.U
import offers.getTrialOfferShortInfo
import paywall.BaseInternalUnlockFragment
import placeholders.replace
import pricing.PriceFormatter
import spans.addTextResources
import spans.applySpan
import store.SubscriptionsState
import tech.torravel.walkfit.databinding.FragmentInternalUnlockC2Binding
import transitions.ContentTransition
import tech.torravel.fitapps_core_android.extention.beginDelayedTransition

class InternalUnlockC2Fragment : BaseInternalUnlockFragment<FragmentInternalUnlockC2Binding>() {
    override fun createViewBinding(container: ViewGroup?): ViewBinding {
        // With a parent, the layout is inflated against it but not attached (attachToRoot is
        // false), so the parent's layout params apply; without one it is inflated with no parent.
        return container?.let { FragmentInternalUnlockC2Binding.inflate(layoutInflater, it, false) } ?: FragmentInternalUnlockC2Binding.inflate(layoutInflater)
    }

    override fun applyWindowInsets(left: Int, top: Int, right: Int, bottom: Int) {
        viewBinding.btnClose.U(top = top)
        viewBinding.tvRestorePurchase.U(bottom = bottom)
    }

    /**
     * The delayed transition starts before the visibility flips so the swap between the pulsing
     * button and the spinner is animated; isInvisible keeps the button's space, so nothing around
     * it moves.
     */
    override fun setContinueLoading(isLoading: Boolean) = with(viewBinding) {
        layoutContent.beginDelayedTransition(transition = ContentTransition())
        pulsarContainer.isInvisible = isLoading
        progressBarContinue.isVisible = isLoading
    }

    /**
     * The pulsing button is shown and started before the list is checked, so it runs even when an
     * empty list makes the method return with the texts left as they were.
     */
    override fun bindSubscriptions(subscriptions: List<Subscription>) {
        with(viewBinding) {
            with(pulsarContainer) {
                isVisible = true
                start()
            }

            // Sorted by monthly price, cheapest first
            val sorted = subscriptions.sortedBy { it.oneMonthPricePrecision }
            // With one subscription, main and sec are the same object. With plans priced 4.99 and
            // 9.99 a month, main is the 4.99 plan and sec the 9.99 plan.
            val sec = sorted.lastOrNull() ?: return
            val main = sorted.firstOrNull() ?: return
            // The discount from AnalyticsManager is cut to a whole number by toInt, which drops
            // any fraction rather than rounding it.
            val discount = AnalyticsManager.calculateDiscount(sub = main, sec = sec, inMonths = false).toInt()
            tvDiscount.text = getString(R.string.paywall_percent_off, discount)
            when {
                main.isFreeTrial -> {
                    // The first billing day is today plus the trial length plus one more day. A
                    // 7-day trial gives a date 8 days ahead, shown with the "MMMM d" pattern.
                    val willBeBilledDate = LocalDate.now().plusDays(main.trialDaysCount.toLong()).plusDays(1).toFormattedDateString(pattern = "MMMM d")
                    tvPurchaseDisclaimer.text = getString(R.string.internal_unlock_you_will_not_be_charged, willBeBilledDate)
                    val freeTrialDescription = getString(R.string.internal_unlock_c1_free_trial, main.trialDaysCount)
                    tvTryItNowTrialPeriod.text = freeTrialDescription
                    tvTryItNowTrialPeriod.isVisible = true
                    tvSpecialOfferBottom.text = "$freeTrialDescription,"
                    tvIntroPriceInfo.isGone = true

                    tvBillingInfo.text = SpannableStringBuilder().apply {
                        // Literal placeholders go into the string resource first, so
                        // addTextResources works on the plain text before the styled prices from
                        // formatPrice replace them.
                        val r = getString(R.string.internal_unlock_c2_trial_billing_info, "[full_price]", "[discount_price]", getString(main.billingPeriod.billedPeriodStrId))
                        append(r)
                        addTextResources(requireContext(), str = toString(), resId = R.dimen.text_12)
                        // The full price comes from sec and the discounted price from main, both
                        // as spanned text with a trailing comma.
                        replace("[full_price]") { sec.formatPrice() }
                        replace("[discount_price]") { main.formatPrice() }
                    }
                }

                main.isIntroductoryOffer -> {
                    // When offerPeriod is null, the date falls back to today and the trial count
                    // to 0.
                    val willBeBilledDate = LocalDate.now().plusDays(main.offerPeriod?.let { t2_2.h(it) }?.toLong() ?: 0L).toFormattedDateString(pattern = "MMMM d")
                    tvPurchaseDisclaimer.text = getString(R.string.internal_unlock_c2_you_will_not_be_charged_full_price_until, willBeBilledDate)
                    val freeTrialDescription = getString(R.string.internal_unlock_c2_trial, main.offerPeriod?.let { t2_2.h(it) }?.toInt() ?: 0)
                    tvTryItNowTrialPeriod.text = freeTrialDescription
                    tvTryItNowTrialPeriod.isVisible = true
                    tvSpecialOfferBottom.text = "$freeTrialDescription,"

                    // withOriginal makes formatPrice use originalPrice instead of price for the
                    // bold headline figure.
                    val pricePerUnit = main.formatPrice(withOriginal = true)
                    tvIntroPriceInfo.text = SpannableStringBuilder().apply {
                        append("[intro_price]")
                        append(" ")
                        main.getTrialOfferShortInfo(requireContext())?.let { append(it) }
                        addTextResources(requireContext(), str = toString(), resId = R.dimen.text_12)
                        // The bold span is put on the placeholder text before it is replaced by
                        // pricePerUnit.
                        applySpan("[intro_price]", StyleSpan(Typeface.BOLD))
                        replace("[intro_price]") { pricePerUnit }
                    }
                    tvIntroPriceInfo.isVisible = true
                    // Unlike the other two branches, the intro billing text uses plain
                    // PriceFormatter output with no size spans, no trailing commas and no
                    // addTextResources pass.
                    tvBillingInfo.text = SpannableStringBuilder().apply {
                        append(getString(R.string.internal_unlock_c2_intro_billing_info, "[full_price]", "[discount_price]", getString(main.billingPeriod.billedPeriodStrId)))
                        replace("[full_price]") { PriceFormatter.format(sec.price, sec.priceCurrencyCode) }
                        replace("[discount_price]") { PriceFormatter.format(main.price, main.priceCurrencyCode) }
                    }
                }

                else -> {
                    // With neither a trial nor an intro offer, the trial line is hidden and the
                    // bottom line uses a fixed special-offer string instead of a trial
                    // description.
                    tvPurchaseDisclaimer.text = getString(R.string.paywall_cancel_anytime_via_google_play)
                    tvTryItNowTrialPeriod.isGone = true
                    tvSpecialOfferBottom.setText(R.string.internal_unlock_c2_special_offer)
                    tvIntroPriceInfo.isGone = true
                    tvBillingInfo.text = SpannableStringBuilder().apply {
                        val r = getString(R.string.internal_unlock_c2_billing_info, "[full_price]", "[discount_price]", getString(main.billingPeriod.billedPeriodStrId))
                        append(r)
                        addTextResources(requireContext(), str = toString(), resId = R.dimen.text_12)
                        replace("[full_price]") { sec.formatPrice() }
                        replace("[discount_price]") { main.formatPrice() }
                    }
                }
            }

            // Both views are shown only after a branch has filled their text, so they never appear
            // holding the layout's default text.
            layoutProductInfoContainer.isVisible = true
            tvPurchaseDisclaimer.isVisible = true
        }
    }

    /**
     * Uses the same monthly-price key as bindSubscriptions, so the title belongs to the plan shown
     * as main. It is null when the state is null or the list is empty.
     */
    override fun getCheapestProductTitle(): String? =
        (viewModel.subscriptions.value as SubscriptionsState.Success?)?.subscriptions?.minByOrNull { sub -> sub.oneMonthPricePrecision }?.title

    /**
     * Same pattern as setContinueLoading: the transition starts first, and the restore link keeps
     * its space while the spinner shows.
     */
    override fun setRestoreLoading(isLoading: Boolean) = with(viewBinding) {
        layoutContent.beginDelayedTransition(transition = ContentTransition())
        tvRestorePurchase.isInvisible = isLoading
        progressBarRestore.isVisible = isLoading
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.btnTryItNow.setOnClickListener(onTryItNowClick)
        viewBinding.tvRestorePurchase.setOnClickListener(onRestoreClick)
    }

    // Formats the price and appends a trailing comma in the smaller text size
    private fun Subscription.formatPrice(withOriginal: Boolean = false, originalTextSize: Int = 20, perTextSize: Int = 10): SpannableString {
        // PriceFormatter gets both text sizes; the comma is then appended with perTextSize in dip
        // (the true flag), so it matches the smaller part of the price.
        val formatted = PriceFormatter.format(if (withOriginal) originalPrice else price, priceCurrencyCode, originalTextSize, perTextSize)
        val priceString = SpannableStringBuilder(formatted).apply { append(",", AbsoluteSizeSpan(perTextSize, true), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        return SpannableString.valueOf(priceString)
    }
}
