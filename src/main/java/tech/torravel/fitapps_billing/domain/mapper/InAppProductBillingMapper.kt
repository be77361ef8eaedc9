/*
 * Builds a Billing.InAppProduct from SkuDetails by reading keys from b with opt getters, so a
 * missing key gives an empty string or zero.
 */
package tech.torravel.fitapps_billing.domain.mapper

import com.android.billingclient.api.SkuDetails
import org.json.JSONObject
import tech.torravel.fitapps_billing.domain.model.Billing
import java.util.Currency

class InAppProductBillingMapper : BaseBillingMapper<Billing.InAppProduct>() {
    override fun map(from: SkuDetails): Billing.InAppProduct {
        val json = JSONObject(from.originalJson)
        return Billing.InAppProduct(
            productId = json.optString("productId"),
            title = stripParenthesisSuffix(json.optString("title")),
            priceText = json.optString("price"),
            price = json.optLong("price_amount_micros") / 1e6,
            currency = Currency.getInstance(json.optString("price_currency_code")).symbol
                ?: json.optString("price_currency_code"),
            currencyCode = json.optString("price_currency_code"),
            skuDetails = from,
        )
    }
}
