/*
 * Builds a Billing.Subscription from SkuDetails. It reads the same title and price fields as the
 * in-app mapper and adds the introductory offer, the free trial and the billing period. Periods
 * are ISO-8601 strings parsed with java.time.Period. The billing period is found by matching its
 * key against BillingPeriod entries.
 */
package tech.torravel.fitapps_billing.domain.mapper

import com.android.billingclient.api.SkuDetails
import org.json.JSONObject
import tech.torravel.fitapps_billing.domain.model.Billing
import tech.torravel.fitapps_billing.domain.model.BillingPeriod
import java.time.Period
import java.util.Currency

class SubscriptionBillingMapper : BaseBillingMapper<Billing.Subscription>() {
    override fun map(from: SkuDetails): Billing.Subscription {
        val json = JSONObject(from.originalJson)
        val freeTrialPeriod = json.optString("freeTrialPeriod")
        // The introductory period is parsed only when present, and a malformed value becomes null.
        val introductoryPeriod: Period? = if (json
                .optString("introductoryPricePeriod")
                .isNotEmpty()
        ) {
            runCatching {
                Period.parse(
                    json.optString("introductoryPricePeriod")
                )
            }.getOrNull()
        } else {
            null
        }
        // freeTrialDays reads Period.days, so "P3D" gives 3, "P1W" gives 7 and the month-based
        // "P1M" gives 0. An unparsable trial string throws DateTimeParseException. A
        // subscriptionPeriod matching no key falls back to the first BillingPeriod constant.
        return Billing.Subscription(
            productId = json.optString("productId"),
            title = stripParenthesisSuffix(json.optString("title")),
            priceText = json.optString("price"),
            price = json.optLong("price_amount_micros") / 1e6,
            currency = Currency.getInstance(json.optString("price_currency_code")).symbol
                ?: json.optString("price_currency_code"),
            currencyCode = json.optString("price_currency_code"),
            skuDetails = from,
            introductoryPriceText = json.optString("introductoryPrice"),
            introductoryPrice = json.optLong("introductoryPriceAmountMicros") / 1e6,
            introductoryPricePeriod = introductoryPeriod,
            introductoryPriceCycles = json.optInt("introductoryPriceCycles"),
            trialDaysCount = if (!freeTrialPeriod.isNullOrEmpty()) Period.parse(freeTrialPeriod).days else 0,
            billingPeriod = json.optString("subscriptionPeriod")
                .let { serverName -> BillingPeriod.values().find { period -> period.key == serverName } }
                ?: BillingPeriod.values()[0],
        )
    }
}
