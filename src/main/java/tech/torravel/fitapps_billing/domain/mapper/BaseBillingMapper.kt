/*
 * Base for mappers from SkuDetails to a Billing subtype, sharing a helper that trims product
 * titles.
 */
package tech.torravel.fitapps_billing.domain.mapper

import com.android.billingclient.api.SkuDetails
import tech.torravel.fitapps_arch.mapper.Mapper
import tech.torravel.fitapps_billing.domain.model.Billing

abstract class BaseBillingMapper<T : Billing> : Mapper<SkuDetails, T> {
    companion object {
        // Drops everything from the first " (" to the end of the string.
        fun stripParenthesisSuffix(str: String): String {
            // Example: "Gold (Extra)" becomes "Gold"; a title without " (" comes back unchanged,
            // and a title starting with " (" becomes empty.
            val parenIdx = str.indexOf(" (")
            return if (parenIdx != -1) {
                str.substring(0, parenIdx)
            } else {
                str
            }
        }
    }
}
