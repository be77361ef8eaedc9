/*
 * Turns billing product data into display text: prices as styled AnnotatedStrings, billing periods
 * as localized plural strings or titles, and percentage savings between two products. formatPrice
 * does the core work, and formatProductPrice and describeSubscription pass it a product's price
 * and currency code. describeSubscription also combines formatPrice with formatPeriod into a
 * policy sentence. The discount helpers compute 100 minus the ratio of two prices times 100, and
 * getProductHint shows the subscription result as a whole percent.
 */
package tech.torravel.walkfit.utils

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified
import java.text.DecimalFormat
import java.text.NumberFormat
import java.time.Period
import java.util.Currency
import java.util.Locale
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.walkfit.utils.ProductUtils as PriceUtils
import tech.torravel.fitapps_billing.utils.extensions.toWeeks
import tech.torravel.fitapps_compose_core.extensions.styleSubstring
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.walkfit.R

@Stable
object ProductUtils {

    /**
     * Custom symbols keyed by currency code. formatPrice prefers these over Currency.symbol when
     * useCustomCurrencySymbol is true, and any code missing from the map falls back to the
     * platform symbol.
     */
    val currencySymbols = mapOf(
        "USD" to "$",
        "EUR" to "€",
        "JPY" to "¥",
        "GBP" to "£",
        "AUD" to "A$",
        "CAD" to "C$",
        "CHF" to "Fr.",
        "CNY" to "元",
        "HKD" to "H$",
        "NZD" to "N$",
        "SEK" to "kr",
        "KRW" to "₩",
        "SGD" to "S$",
        "NOK" to "kr",
        "MXN" to "M$",
        "INR" to "₹",
        "RUB" to "₽",
        "ZAR" to "R",
        "TRY" to "₺",
        "BRL" to "R$",
        "TWD" to "N$",
        "DKK" to "kr",
        "PLN" to "zł",
        "THB" to "฿",
        "IDR" to "Rp",
        "HUF" to "Ft",
        "CZK" to "Kč",
        "ILS" to "₪",
        "CLP" to "C$",
        "PHP" to "₱",
        "AED" to "د.إ",
        "COP" to "C$",
        "SAR" to "﷼",
        "MYR" to "RM",
        "RON" to "L",
        "UAH" to "₴",
    )

    /**
     * Formats a product's own price and currency code. fontSize stays unspecified, so only the
     * symbol and fraction sizes can differ from the surrounding style.
     */
    fun formatProductPrice(
        productHolder: ImmutableHolder<out Product>,
        currencyFontSize: TextUnit = TextUnit.Unspecified,
        addSpaceAfterSymbol: Boolean = false,
    ): AnnotatedString {
        val product = productHolder.value
        return formatPrice(
            price = product.price,
            currencyCode = product.currencyCode,
            currencyFontSize = currencyFontSize,
            addSpaceAfterSymbol = addSpaceAfterSymbol,
        )
    }

    fun formatPrice(
        price: Double,
        currencyCode: String,
        fontSize: TextUnit = TextUnit.Unspecified,
        currencyFontSize: TextUnit = TextUnit.Unspecified,
        useCustomCurrencySymbol: Boolean = true,
        addSpaceAfterSymbol: Boolean = false,
    ): AnnotatedString {
        // Currency.getInstance throws IllegalArgumentException for a code that is not a valid ISO
        // 4217 code, so an unknown code fails here instead of falling back.
        val currency = Currency.getInstance(currencyCode)
        val currencySymbol = if (useCustomCurrencySymbol) {
            PriceUtils.currencySymbols[currencyCode] ?: currency.symbol
        } else {
            currency.symbol
        }
        // The default locale decides where the symbol goes, plus the grouping and decimal
        // separator. Only the currency and its symbol are overridden, and the fraction is capped
        // at two digits.
        return NumberFormat.getCurrencyInstance(Locale.getDefault()).apply {
            this.currency = currency
            maximumFractionDigits = 2

            (this as? DecimalFormat)?.apply {
                // getDecimalFormatSymbols returns a copy, so the edited symbols must be assigned
                // back below before the change takes effect.
                val symbols = decimalFormatSymbols
                // The optional space separates a leading symbol from the digits. In locales that
                // put the symbol after the number, it becomes trailing whitespace that the trim
                // below removes.
                symbols.currencySymbol = if (addSpaceAfterSymbol) {
                    "$currencySymbol "
                } else {
                    currencySymbol
                }
                decimalFormatSymbols = symbols
            }
        }.let { formatter ->
            val rawPrice = formatter.format(price)
            // Collapses the double space the added space can create next to a pattern space, then
            // trims both ends. The styling below searches this cleaned string, while parsing uses
            // the raw output.
            rawPrice.replace("  ", " ").trim().let { formattedPrice ->
                buildAnnotatedString {
                    withStyle(SpanStyle(fontSize = fontSize)) {
                        append(formattedPrice)

                        if (!currencyFontSize.isUnspecified) {
                            // The bare symbol, without any added space, is located and resized
                            // inside the appended text.
                            styleSubstring(formattedPrice, currencySymbol, SpanStyle(fontSize = currencyFontSize))
                        }

                        // Parsing the formatter's own output gives back a Number whose toString
                        // uses a dot, such as 12.5 for 12.50. A whole value parses to a Long such
                        // as 12, which falls to the "00" case below.
                        val decimalString = formatter.parse(rawPrice)?.toString()
                        // Keeps at most two digits after the separator, so 12.5 yields "5" and 12
                        // yields "00".
                        val decimalPart = decimalString?.split('.', ',')?.let { split ->
                            if (split.size > 1) {
                                split[1].take(2)
                            } else {
                                "00"
                            }
                        }

                        // Styles the decimal separator together with the fraction digits
                        if (decimalPart != null && !currencyFontSize.isUnspecified) {
                            // Uses the last occurrence of the fraction digits in the shown text.
                            // For example, "12,50 €" with part "5" gives index 3, a start of 2 at
                            // the comma and an end of 5, which styles ",50".
                            val decimalIndex = formattedPrice.lastIndexOf(decimalPart)
                            val start = decimalIndex - 1
                            // A match at index 0 has no separator before it, so no style is added.
                            if (start >= 0) {
                                // The span covers the separator and two characters, clamped to the
                                // string length. For "$12.50", an index of 4 gives an end of 6,
                                // which equals the length.
                                val end = (decimalIndex + 2).takeIf { it < formattedPrice.length }
                                    ?: formattedPrice.length
                                addStyle(
                                    style = SpanStyle(fontSize = currencyFontSize),
                                    start = start,
                                    end = end,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses only the largest nonzero unit: years, then months, then weeks (via toWeeks) for seven
     * or more days, then days. For example, P1Y6M gives the years plural for 1. Returns null when
     * years, months and days are all zero or negative.
     */
    fun formatPeriod(context: Context, period: Period): String? {
        return context.resources.run {
            when {
                period.years > 0 -> getQuantityString(R.plurals.period_years, period.years, period.years)
                period.months > 0 -> getQuantityString(R.plurals.period_months, period.months, period.months)
                period.days >= 7 -> {
                    val weeks = period.toWeeks().toInt()
                    getQuantityString(R.plurals.period_weeks, weeks, weeks)
                }

                period.days in 1..<7 -> getQuantityString(R.plurals.period_days, period.days, period.days)
                else -> null
            }
        }
    }

    /**
     * Maps only exact lengths to titles, checked in this order. P1Y6M gets the yearly title, while
     * P2W (14 days) returns null.
     */
    fun getPeriodTitle(context: Context, period: Period): String? {
        return when {
            period.years == 1 -> R.string.view_subscription_overview_subscription_period_yearly
            period.months == 6 -> R.string.view_subscription_overview_subscription_period_half_year
            period.months == 3 -> R.string.view_subscription_overview_subscription_period_quarter_year
            period.months == 1 -> R.string.view_subscription_overview_subscription_period_monthly
            period.days == 7 -> R.string.view_subscription_overview_subscription_period_weekly
            else -> null
        }?.let(context::getString)
    }

    /**
     * Percent saved by product relative to fromProduct's unit price. Unit prices of 2.5 against
     * 10.0 give 100 - 25 = 75.0. The trial unit price is used only when forceUseTrialPrice is set
     * and the product has a trial. A dearer product gives a negative value, and a zero divisor
     * gives Infinity or NaN through Double division.
     */
    fun calculateDiscount(
        product: Product.Subscription,
        fromProduct: Product.Subscription,
        forceUseTrialPrice: Boolean,
    ): Double {
        val priceWithoutDiscount = if (forceUseTrialPrice && product.hasTrial) {
            product.trialUnitPrice
        } else {
            product.unitPrice
        }
        val alternativePriceWithoutDiscount = fromProduct.unitPrice
        return 100.0 - priceWithoutDiscount / alternativePriceWithoutDiscount * 100.0
    }

    /**
     * The same percentage computed on total prices, so 30.0 against 50.0 gives 40.0.
     */
    fun calculateInAppDiscount(
        productHolder: ImmutableHolder<Product.InAppProduct>,
        fromProductHolder: ImmutableHolder<Product.InAppProduct>,
    ): Double {
        val product = productHolder.value
        val fromProduct = fromProductHolder.value
        return 100.0 - product.price / fromProduct.price * 100.0
    }

    /**
     * Always passes forceUseTrialPrice = true, so a subscription with a trial is compared by its
     * trial unit price.
     */
    fun calculateSubscriptionDiscount(
        productHolder: ImmutableHolder<Product.Subscription>,
        fromProductHolder: ImmutableHolder<Product.Subscription>,
    ): Double {
        val product = productHolder.value
        val fromProduct = fromProductHolder.value
        return calculateDiscount(product, fromProduct, true)
    }

    /**
     * Builds the policy sentence, or an empty string for a null holder. remember is keyed only on
     * the holder, not on context. With a trial, the billing period string fills the first and last
     * placeholders; a missing trial period fills its slot with an empty string.
     */
    @Composable
    fun describeSubscription(subscription: ImmutableHolder<Product.Subscription>?): String {
        val context = LocalContext.current
        return remember(subscription) {
            subscription?.value
                ?.let { sub ->
                    sub.billingPeriod.getPeriod(context) to sub
                }
                ?.let { (periodStr, sub) ->
                    val price = PriceUtils.formatPrice(price = sub.price, currencyCode = sub.currencyCode)
                    if (sub.hasTrial) {
                        val trialPrice = PriceUtils.formatPrice(price = sub.trialPrice, currencyCode = sub.currencyCode)
                        val trialPeriodStr = sub.trialPeriod?.let { formatPeriod(context, it) } ?: ""
                        context.getString(
                            R.string.view_variant_main_free_trial_policy,
                            periodStr,
                            trialPrice,
                            trialPeriodStr,
                            price,
                            periodStr,
                        )
                    } else {
                        context.getString(R.string.view_variant_main_subscription_policy, price, periodStr)
                    }
                } ?: ""
        }
    }

    fun getProductHint(
        context: Context,
        productHolder: ImmutableHolder<Product.Subscription>,
        alternativeProductHolder: ImmutableHolder<Product.Subscription>,
    ): String {
        val product = productHolder.value
        val alternativeProduct = alternativeProductHolder.value
        // toInt truncates toward zero, so a 74.9 discount is shown as 74.
        return context.getString(R.string.view_main_hint_save_percent, calculateDiscount(product, alternativeProduct, true).toInt())
    }
}
