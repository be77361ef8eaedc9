/*
 * Shows one subscription option as a selectable card on the unlock paywall. `bindSubscription`
 * fills the card by comparing the given subscription with the first one in the list, which serves
 * as the reference. It sets the period label, a struck-through reference price, a price scaled to
 * the reference period, a badge and text sizes. The badge helpers all end in `showBadge` or
 * `hideBadge`, which toggle the hint layout and adjust the top margin of the inner layout to
 * match. The background is tinted with the accent colour only while the view is selected.
 */
package tech.torravel.walkfit.ui.payment.unlock.c33

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.graphics.Paint
import androidx.core.view.isVisible
import tech.torravel.walkfit.domain.model.enums.Emoji as BadgeText
import tech.torravel.fitapps_billing.domain.model.BillingPeriod
import tech.torravel.fitapps_billing.domain.model.product.Product as Subscriptions
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.walkfit.utils.ProductUtils
import tech.torravel.walkfit.ui.payment.unlock.product.ProductC27View.Companion as PriceFormatter
import tech.torravel.walkfit.models.testania.ScreenConfig.Payment.Unlock.C33.ProductConfig as SubscriptionConfig
import tech.torravel.walkfit.databinding.ViewProductC33Binding
import tech.torravel.fitapps_billing.utils.extensions.inDays
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_core.getColorCompat
import tech.torravel.fitapps_core.extention.dpToPx
import tech.torravel.fitapps_core_android.extention.resolveResourceId
import tech.torravel.fitapps_core_android.extention.updateMargins

class ProductC33View(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0) {

    /**
     * Inflating with this view as parent attaches the layout's children directly to this
     * LinearLayout.
     */
    val binding = ViewProductC33Binding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // The reference price is drawn struck through, so it reads as the old price next to
        // `tvPrice`.
        binding.tvWorstPrice.paintFlags = binding.tvWorstPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        setBackgroundResource(R.drawable.bg_product)

        // The tint is set only if `colorPrimary` resolves. The selected state then gets the accent
        // fill, and every other state is transparent.
        context.resolveResourceId(R.attr.colorPrimary)?.let { accentColor ->
            val colorTransparent = context.getColorCompat(android.R.color.transparent)
            val fillActiveColor = context.getColorCompat(accentColor)
            // ColorStateList uses the first state set that matches, and the empty set matches any
            // state, so it must stay last.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf()
            )
            val colors = intArrayOf(
                fillActiveColor,
                colorTransparent
            )

            backgroundTintList = ColorStateList(states, colors)
        }
    }

    fun bindSubscription(
        subscription: Subscriptions.Subscription,
        config: SubscriptionConfig,
        subscriptions: List<Subscriptions.Subscription>,
    ) {
        val billingPeriod = subscription.billingPeriod
        // This is -1 when the subscription is not in the list, and such a card gets the smaller
        // styles below.
        val subIndex = subscriptions.indexOf(subscription)
        // Reference product that the other products are compared against
        val defaultSub = subscriptions.first()

        binding.tvPeriodDuration.text = when {
            // The reference product with a trial shows the emoji value instead of a number.
            subscription == defaultSub && subscription.hasTrial -> BadgeText.FLAME.value
            // Yearly shows "12" so it reads with the plural "months" title set below.
            billingPeriod == BillingPeriod.YEARLY -> "12"
            else -> billingPeriod.periodDuration.toString()
        }

        binding.tvPeriodTitle.text = when {
            subscription == defaultSub && subscription.hasTrial -> context.getString(R.string.paywall_trial)
            billingPeriod == BillingPeriod.MONTHLY -> context.getString(R.string.billing_period_month)
            billingPeriod == BillingPeriod.THREE_MONTHS || billingPeriod == BillingPeriod.SIX_MONTHS || billingPeriod == BillingPeriod.YEARLY -> {
                context.getString(R.string.billing_period_months)
            }

            else -> context.getString(billingPeriod.periodStrId)
        }


        when {
            // Only the reference product without a trial hides the struck price. This check
            // compares `productId`, while the checks above compare the objects with `==`.
            subscription.productId == defaultSub.productId && !subscription.hasTrial -> {
                binding.groupWorstPrice.isVisible = false
            }

            else -> {
                // The struck price is the reference product's raw price, with no period
                // conversion.
                binding.tvWorstPrice.text =
                    PriceFormatter.formatPrice(defaultSub.price, 7, defaultSub.currencyCode)
                binding.groupWorstPrice.isVisible = true
            }
        }

        // Every displayed price is scaled to this span: the reference product's trial period if it
        // has one, otherwise its billing period.
        val defaultBillingPeriod = when {
            defaultSub.hasTrial -> defaultSub.trialPeriod ?: defaultSub.billingPeriod.period
            else -> defaultSub.billingPeriod.period
        }

        val (priceToShow, periodStr) = when {
            subscription.hasTrial -> {
                // The trial period is kept only if it is no longer in days than the reference
                // span. For example, a 7-day trial against a 30-day span stays 7 days, while a
                // 60-day trial falls back to 30 days.
                val trialBillingPeriod = subscription.trialPeriod?.takeIf { it.inDays <= defaultBillingPeriod.inDays }
                    ?: defaultBillingPeriod

                var price = subscription.price
                subscription.trialPeriod?.let { trialPeriod ->
                    price = Subscriptions.Subscription.convertPrice(price, trialPeriod, trialBillingPeriod)
                }

                // With `PER`, the label names the reference period. Otherwise it shows the
                // formatted trial span that the price was converted to.
                val periodStr = if (config.periodType == SubscriptionConfig.PeriodType.PER) {
                    ProductUtils.getPeriodTitle(context, defaultBillingPeriod).orEmpty()
                } else {
                    ProductUtils.formatPeriod(context, trialBillingPeriod).orEmpty()
                }
                price to periodStr
            }

            else -> {
                // Without a trial, the full price is scaled from the product's own billing period
                // to the reference span.
                val price = Subscriptions.Subscription.convertPrice(subscription.price, subscription.billingPeriod.period, defaultBillingPeriod)
                price to ProductUtils.getPeriodTitle(context, defaultBillingPeriod).orEmpty()
            }
        }

        binding.tvPrice.text = PriceFormatter.formatPrice(priceToShow, 10, subscription.currencyCode)
        binding.tvPricePeriod.text = periodStr

        // The reference product itself never shows a badge.
        if (subscription.productId != defaultSub.productId) {
            when (config.badgeType) {
                null ->
                    hideBadge()

                SubscriptionConfig.BadgeType.TRIAL ->
                    showTrialBadge()

                SubscriptionConfig.BadgeType.SAVE ->
                    applyDiscountPrice(subscription = subscription, defaultSub = defaultSub)

                SubscriptionConfig.BadgeType.POPULAR ->
                    showPopularBadge()

                // Badges are tried in order: trial, then a save badge for a discount of at least
                // 10, then popular. For example, a discount of 12.5 gives the save badge and 9.9
                // gives popular.
                SubscriptionConfig.BadgeType.DEFAULT -> {
                    when {
                        subscription.hasTrial -> showTrialBadge()

                        ProductUtils.calculateDiscount(subscription, defaultSub, forceUseTrialPrice = true) >= 10.0 ->
                            applyDiscountPrice(subscription = subscription, defaultSub = defaultSub)

                        else -> showPopularBadge()
                    }
                }
            }
        } else {
            hideBadge()
        }

        val titleBottomMargin: Int

        // Only the second card gets the larger text styles and a 12dp gap under its title. All
        // other cards get the smaller styles and 8dp.
        when (subIndex) {
            1 -> {
                binding.tvPeriodDuration.setTextAppearance(R.style.TextAppearance_Walk_H2_28)
                binding.tvPeriodTitle.setTextAppearance(R.style.TextAppearance_Walk_ProductNameCaps_16)
                titleBottomMargin = 12
            }

            else -> {
                binding.tvPeriodDuration.setTextAppearance(R.style.TextAppearance_Walk_OptionName_20)
                binding.tvPeriodTitle.setTextAppearance(R.style.TextAppearance_Walk_Caps_14_Bold)
                titleBottomMargin = 8
            }
        }

        // Only the bottom margin is set, the other margins keep their defaults
        binding.tvPeriodTitle.updateMargins(bottom = titleBottomMargin.dpToPx().toInt())
    }

    /**
     * The hint text comes from ProductUtils, built from this subscription and the reference one.
     * The flame icon is hidden.
     */
    private fun applyDiscountPrice(subscription: Subscriptions.Subscription, defaultSub: Subscriptions.Subscription) {
        binding.tvProductHint.text = ProductUtils.getProductHint(context, ImmutableHolder(subscription), ImmutableHolder(defaultSub))
        binding.ivBadgeTrialFlame.isVisible = false
        showBadge()
    }

    private fun showTrialBadge() {
        // Only the trial badge shows the flame icon.
        binding.tvProductHint.text = context.getString(R.string.paywall_trial)
        binding.ivBadgeTrialFlame.isVisible = true
        showBadge()
    }

    private fun showPopularBadge() {
        binding.tvProductHint.setText(R.string.paywall_popular)
        binding.ivBadgeTrialFlame.isVisible = false
        showBadge()
    }

    private fun showBadge() {
        // When the badge is shown, the inner layout sits flush with it at a top margin of zero.
        binding.layoutProductHint.isVisible = true
        // Only the top margin is set, the other margins keep their defaults
        binding.layoutInnerTop.updateMargins(top = 0)
    }

    private fun hideBadge() {
        // `hideBadge` undoes `showBadge` by hiding the hint layout.
        binding.layoutProductHint.isVisible = false
        // Keeps a small top gap while no badge is shown
        binding.layoutInnerTop.updateMargins(top = 2.dpToPx().toInt())
    }
}
