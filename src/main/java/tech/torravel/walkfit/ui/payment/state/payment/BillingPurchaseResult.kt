/*
 * Describes how a purchase attempt ended, as a sealed type so callers can branch exhaustively on
 * either success or failure.
 */
package tech.torravel.walkfit.ui.payment.state.payment

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import tech.torravel.fitapps_billing.domain.model.Billing
import tech.torravel.fitapps_billing.domain.model.purchase.PurchaseBilling

@Stable
sealed interface BillingPurchaseResult {

    @Immutable
    data class Success(
        val billingProduct: Billing?,
        val purchaseData: PurchaseBilling
    ) : BillingPurchaseResult

    /**
     * Carries only the response code; this path has no product or purchase data.
     */
    @Immutable
    @JvmInline
    value class Failure(val responseCode: Int) : BillingPurchaseResult
}
