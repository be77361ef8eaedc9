/*
 * Subscription product card on a paywall: a vertical, centred, padded card whose background tint
 * is red when selected and transparent otherwise. bindSubscription ranks the subscription among
 * its siblings by unit price. It fills the period and a price over the reference plan's period,
 * shows the reference plan's price as the old price and writes the billing line. It then styles
 * the card by rank: the lowest unit price gets a save-percent badge and larger, dark text, the
 * second gets a product hint, and the third has its old price hidden and its constraints moved.
 * formatPrice builds the price strings, with the currency symbol and decimals shown at a given
 * smaller size.
 */
package tech.torravel.walkfit.ui.payment.unlock.product

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import tech.torravel.fitapps_billing.domain.model.BillingPeriod
import tech.torravel.fitapps_billing.domain.model.product.Product.Subscription
import com.walkfit.weightloss.steptracker.pedometer.R
import java.text.NumberFormat
import java.util.Currency
import tech.torravel.fitapps_core.getColorCompat
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.walkfit.utils.ProductUtils
import tech.torravel.walkfit.databinding.ViewProductC27Binding

class ProductC27View(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Inflated with this view as parent, so the layout's views become children of the card.
     */
    val binding = ViewProductC27Binding.inflate(LayoutInflater.from(context), this)

    /**
     * Becomes true only when the bound subscription ranks first; nothing here sets it back to
     * false.
     */
    var highlighted = false

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL

        val padding = context.resources.getDimensionPixelSize(R.dimen.space_2)
        setPadding(padding, padding, padding, padding)

        setBackgroundResource(R.drawable.bg_product)

        val transparent = context.getColorCompat(android.R.color.transparent)
        val red = context.getColorCompat(R.color.red_light_old)
        // States are matched in order and the empty set matches anything, so the selected state
        // must come first to get red.
        val states = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf())
        backgroundTintList = ColorStateList(states, intArrayOf(red, transparent))
    }

    fun bindSubscription(
        subscription: Subscription,
        subscriptions: List<Subscription>,
    ): Unit = with(binding) {
        val period = subscription.billingPeriod

        // Ascending by unitPrice; indexOf relies on equality, so a subscription not found in the
        // list gives -1 and none of the rank branches below apply.
        val orderSorted = subscriptions.sortedWith(SubscriptionOrderComparator())
        val subscriptionIndex = orderSorted.indexOf(subscription)

        // A yearly plan is shown as 12 months
        txtPeriodDuration.text = when (period) {
            BillingPeriod.YEARLY -> "12"
            else -> period.periodDuration.toString()
        }

        txtPeriodTitle.text =
            when (period) {
                BillingPeriod.MONTHLY -> context.getString(R.string.billing_period_month)
                BillingPeriod.THREE_MONTHS, BillingPeriod.SIX_MONTHS, BillingPeriod.YEARLY ->
                    context.getString(R.string.billing_period_months)

                else -> context.getString(period.periodStrId)
            }

        // Last after sorting means the highest unit price; this reference plan's period sets the
        // price unit, and its price is shown as the old price.
        val subscriptionFirst = orderSorted.last()

        subscriptionFirst.billingPeriod.let {
            // This plan's price goes in with its own period and the reference period, so the large
            // price is given for the same period that txtPricePeriod names.
            val adjustedMonthlyPrice = Subscription.convertPrice(subscription.price, subscription.billingPeriod.period, it.period)

            // The numbers are the dp sizes for the currency symbol and decimals: 7 for the old
            // price, 10 for the main price.
            val oldPrice = formatPrice(subscriptionFirst.price, 7, subscriptionFirst.currencyCode)
            val price = formatPrice(adjustedMonthlyPrice, 10, subscription.currencyCode)

            txtOldPrice.text = oldPrice
            txtPrice.text = price

            val basePeriod = it.period
            // Checked from years down to days; a period matching none of them sets null, which
            // leaves the label empty.
            txtPricePeriod.text = when {
                basePeriod.years == 1 -> context.getString(R.string.billing_per_period_year)
                basePeriod.months == 6 -> context.getString(R.string.billing_per_period_6_months)
                basePeriod.months == 3 -> context.getString(R.string.billing_per_period_3_months)
                basePeriod.months == 1 -> context.getString(R.string.billing_per_period_month)
                basePeriod.days == 7 -> context.getString(R.string.billing_per_period_week)
                else -> null
            }
        }

        // When there is a trial, the free-trial day count takes the place of the price in the
        // billed line.
        val priceText = if (subscription.hasTrial) {
            context.getString(R.string.paywall_day_free_trial, subscription.trialDaysCount)
        } else {
            formatPrice(subscription.price, 8, subscription.currencyCode)
        }

        val term = context.getString(subscription.billingPeriod.billedPeriodStrId)
        // The format gets a marker first; the marker is then swapped for priceText inside a
        // SpannableStringBuilder, which keeps the size spans that a plain string format would
        // drop.
        val fullBilledText = context.getString(R.string.paywall_price_billed_per, "PLACEHOLDER", term)

        SpannableStringBuilder(fullBilledText).let { ssb ->
            val placeholderIndex = fullBilledText.indexOf("PLACEHOLDER")
            // 11 is the length of PLACEHOLDER.
            ssb.replace(placeholderIndex, placeholderIndex + 11, priceText)

            txtBilledPeriodInfo.text = ssb
        }

        // Ranks above 2 keep the layout's default look.
        when (subscriptionIndex) {
            0 -> {
                highlighted = true

                layoutSave.isVisible = true

                val verticalPadding = context.resources.getDimensionPixelSize(R.dimen.space_4)
                txtSave.apply {
                    setPadding(paddingLeft, verticalPadding, paddingRight, verticalPadding)

                    // The discount is measured against the reference plan, using the regular price
                    // rather than a trial price.
                    text = context.getString(
                        R.string.paywall_save_percent,
                        ProductUtils.calculateDiscount(
                            product = subscription,
                            fromProduct = subscriptionFirst,
                            forceUseTrialPrice = false,
                        ).toInt(),
                    )
                }

                val textColor = context.getColorCompat(R.color.black_old)

                txtPeriodDuration.apply {
                    // The textSize setter takes sp units.
                    textSize = 28f
                    setTextColor(textColor)
                }
                txtPeriodTitle.apply {
                    textSize = 17f
                    setTextColor(textColor)
                }
                strikeThroughOldPrice.setBackgroundColor(textColor)
                txtPrice.setTextColor(textColor)
                txtPricePeriod.setTextColor(textColor)
            }

            1 -> {
                layoutSave.isVisible = true
                txtSave.text = ProductUtils.getProductHint(context, ImmutableHolder(subscription), ImmutableHolder(subscriptionFirst))
            }

            2 -> {
                // Cloned from the current layout so only these constraints change: the price moves
                // to the top, and the period label sits on the old price, which stays invisible to
                // keep its space at the bottom. The strike line is removed entirely.
                ConstraintSet().also {
                    it.clone(layoutInnerBottom)
                    it.connect(txtPrice.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    it.setVisibility(txtOldPrice.id, ConstraintSet.INVISIBLE)
                    it.setVisibility(strikeThroughOldPrice.id, ConstraintSet.GONE)
                    it.connect(
                        txtOldPrice.id,
                        ConstraintSet.TOP,
                        txtPricePeriod.id,
                        ConstraintSet.BOTTOM,
                    )
                    it.connect(
                        txtOldPrice.id,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM,
                    )
                    it.connect(txtPricePeriod.id, ConstraintSet.BOTTOM, txtOldPrice.id, ConstraintSet.TOP)
                }.also {
                    layoutInnerBottom.setConstraintSet(it)
                }
            }
        }
    }

    class SubscriptionOrderComparator : Comparator<Subscription> {
        /**
         * Compares unitPrice only; sortedWith is stable, so plans with equal unit prices keep
         * their input order.
         */
        override fun compare(a: Subscription, b: Subscription): Int = a.unitPrice compareTo b.unitPrice
    }

    companion object {

        // Formats the price and shrinks the currency symbol and the decimal part
        fun formatPrice(
            price: Double,
            priceTextSize: Int,
            currencyCode: String,
        ): SpannableString {
            // The default locale decides symbol position and separators, with the currency forced
            // to currencyCode; Currency.getInstance throws IllegalArgumentException for an unknown
            // code.
            val format = NumberFormat.getCurrencyInstance().apply {
                maximumFractionDigits = 2
                currency = Currency.getInstance(currencyCode)
            }.format(price)

            val textWithSuperscript = SpannableString(format)

            val currencySymbol = Currency.getInstance(currencyCode).symbol
            // When the locale shows the currency some other way than this symbol, the search finds
            // nothing and no span is set.
            val symbolIndex = textWithSuperscript.indexOf(currencySymbol)
            if (symbolIndex >= 0) {
                textWithSuperscript.setSpan(
                    AbsoluteSizeSpan(priceTextSize, true),
                    symbolIndex,
                    symbolIndex + currencySymbol.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }

            // Parsing the text back gives a Number whose toString uses a dot, so the split below
            // does not depend on the locale's decimal separator.
            val numberFormat = NumberFormat.getCurrencyInstance().apply {
                maximumFractionDigits = 2
                currency = Currency.getInstance(currencyCode)
            }.parse(format)

            // E.g. 9.5 parses to 9.5, giving "5"; 10.00 parses to the whole number 10 with no dot,
            // giving "00"; longer parts are cut to two digits.
            val numberDecimalPart = numberFormat?.toString()?.split(".")
                ?.let { parts ->
                    parts.getOrNull(1)
                        ?.let { decimalPart ->
                            if (decimalPart.length > 2) {
                                decimalPart.substring(0, 2)
                            } else {
                                decimalPart
                            }
                        } ?: "00"
                }

            if (numberDecimalPart != null) {
                // Stepping back one character takes in the decimal separator: in "$10.00", "00" is
                // found at 4, so the span starts at the dot at 3.
                var indexOfPart = textWithSuperscript.lastIndexOf(numberDecimalPart)
                indexOfPart--
                if (indexOfPart >= 0) {
                    // Covers the separator and two digits, capped at the text length: for "$9.50"
                    // the part "5" is at 3, so the span runs from 2 to 5.
                    val endIndex = indexOfPart + 3
                    textWithSuperscript.setSpan(
                        AbsoluteSizeSpan(priceTextSize, true),
                        indexOfPart,
                        if (endIndex < textWithSuperscript.length) {
                            endIndex
                        } else {
                            textWithSuperscript.length
                        },
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
            }

            return textWithSuperscript
        }
    }
}
