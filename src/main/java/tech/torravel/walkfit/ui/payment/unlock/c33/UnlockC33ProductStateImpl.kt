/*
 * Computes every display value of a subscription card once, in the constructor, from the current
 * subscription and the first one in the list. No property changes after init. The first
 * subscription's period is the reference period: its trial daily period if it has a trial and that
 * period is set, otherwise its billing period. Prices are converted to a period, and the resulting
 * price and label feed formattedPrice and periodText.
 */
package tech.torravel.walkfit.ui.payment.unlock.c33

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_billing.domain.model.BillingPeriod
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_billing.utils.extensions.inDays
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.walkfit.R
import tech.torravel.walkfit.domain.model.enums.Emoji
import tech.torravel.walkfit.models.testania.ScreenConfig
import tech.torravel.walkfit.utils.ProductUtils

/**
 * context and periodType are plain constructor parameters used only in init, so the instance keeps
 * no reference to the Context.
 */
@Immutable
internal class UnlockC33ProductStateImpl(
    context: Context,
    periodType: ScreenConfig.Payment.Unlock.C33.ProductConfig.PeriodType,
    override val badgeType: ScreenConfig.Payment.Unlock.C33.ProductConfig.BadgeType,

    override val currentSubscription: ImmutableHolder<Product.Subscription>,
    val subscriptions: PersistentList<ImmutableHolder<Product.Subscription>>,
) : UnlockC33ProductState {

    private val currentProduct: Product.Subscription
        get() = currentSubscription.value

    override val firstSubscription: ImmutableHolder<Product.Subscription>

    override val isSecondSubscription: Boolean
    override val durationText: String
    @StringRes override val durationStrId: Int
    override val priceAnnotation: AnnotatedString
    override val periodText: String
    override val formattedPrice: AnnotatedString

    private val firstProduct: Product.Subscription
        get() = firstSubscription.value

    init {
        // first() throws NoSuchElementException on an empty list, so subscriptions must hold at
        // least one entry.
        firstSubscription = subscriptions.first()

        val firstSubInDailyPrices =
            if (firstProduct.isSubscriptionWithTrial) {
                firstProduct.dailySubscriptionPeriod ?: firstProduct.billingPeriod.period
            } else {
                firstProduct.billingPeriod.period
            }

        val priceData = if (currentProduct.isSubscriptionWithTrial) {
            // pricePeriod starts as the reference period. It switches to the current daily period
            // only when that period is no longer in days. For example, a 1-day period against a
            // 7-day reference switches, while a 30-day period keeps the reference.
            var pricePeriod = firstSubInDailyPrices
            if (currentProduct.dailySubscriptionPeriod
                    ?.let { it.inDays <= firstSubInDailyPrices.inDays } == true
            ) pricePeriod = currentProduct.dailySubscriptionPeriod ?: firstSubInDailyPrices

            // The price starts as the daily subscription price. It is converted from the daily
            // period to pricePeriod only when a daily period exists; otherwise it is used
            // unchanged.
            var price = currentProduct.dailySubscriptionPrice
            val trialPeriod = currentProduct.dailySubscriptionPeriod
            if (trialPeriod != null) {
                price = Product.Subscription.convertPrice(price, trialPeriod, pricePeriod)
            }

            PriceData(
                price = price,
                pricePeriod = if (periodType == ScreenConfig.Payment.Unlock.C33.ProductConfig.PeriodType.PER) {
                    ProductUtils.getPeriodTitle(context, firstSubInDailyPrices).orEmpty()
                } else if (pricePeriod.years > 1) {
                    context.resources.getQuantityString(
                        R.plurals.general_time_years,
                        pricePeriod.years,
                        pricePeriod.years,
                    )
                } else {
                    ProductUtils.formatPeriod(context, pricePeriod)
                }.orEmpty(),
            )
        } else {
            // A product without a trial shows its full price converted from its own billing period
            // to the reference period, labelled with the reference period's title.
            PriceData(
                price = Product.Subscription.convertPrice(
                    currentProduct.price,
                    currentProduct.billingPeriod.period,
                    firstSubInDailyPrices,
                ),
                pricePeriod = ProductUtils.getPeriodTitle(context, firstSubInDailyPrices)
                    .orEmpty(),
            )
        }
        val billingPeriod = currentProduct.billingPeriod

        // indexOf returns -1 when the current holder is not in the list, so this is true only at
        // position 1.
        isSecondSubscription = subscriptions.indexOf(currentSubscription) == 1

        // A first subscription with a trial shows the flame emoji. A yearly plan shows "12", which
        // pairs with the months string chosen below. Every other plan shows its period duration.
        durationText = when {
            currentProduct == firstProduct && currentProduct.isSubscriptionWithTrial -> Emoji.FLAME.value
            billingPeriod == BillingPeriod.YEARLY -> "12"
            else -> billingPeriod.periodDuration.toString()
        }

        // This mirrors durationText: yearly uses the months string so that it reads as twelve
        // months, three and six months share the months string, and only monthly uses the singular
        // month string.
        @StringRes
        val durationStr = when {
            currentProduct == firstProduct && currentProduct.isSubscriptionWithTrial -> R.string.subscription_duration_win
            billingPeriod == BillingPeriod.MONTHLY -> R.string.subscription_duration_month
            billingPeriod == BillingPeriod.THREE_MONTHS -> R.string.subscription_duration_months
            billingPeriod == BillingPeriod.SIX_MONTHS -> R.string.subscription_duration_months
            billingPeriod == BillingPeriod.YEARLY -> R.string.subscription_duration_months
            else -> billingPeriod.periodStrId
        }
        durationStrId = durationStr

        priceAnnotation =
            buildAnnotatedString {
                // The first product's price, with a 7sp currency sign, is added when the card
                // shows a different SKU or has a trial. Otherwise the annotation stays empty, and
                // ProductConstraintLambda then draws no divider.
                if (currentProduct.skuId != firstProduct.skuId || currentProduct.isSubscriptionWithTrial) {
                    val formattedPrice = ProductUtils.formatProductPrice(
                        productHolder = ImmutableHolder(firstProduct),
                        currencyFontSize = 7.sp,
                    )

                    append(text = formattedPrice)
                }
            }

        periodText = priceData.pricePeriod

        // The currency code comes from the current product. An unspecified font size lets the text
        // style decide the size of the amount, while the currency sign is fixed at 12sp.
        formattedPrice = ProductUtils.formatPrice(
            price = priceData.price,
            currencyCode = currentProduct.currencyCode,
            fontSize = TextUnit.Unspecified,
            currencyFontSize = 12.sp,
        )
    }
}
