/*
 * Describes how a restore of earlier purchases ended, as a sealed type so callers can branch
 * exhaustively on its two outcomes.
 */
package tech.torravel.walkfit.ui.payment.state.payment

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import tech.torravel.fitapps_billing.domain.model.purchase.PurchaseBilling

@Stable
sealed interface BillingRestoreResult {

    @Immutable
    data class Success(
        val noUser: Boolean,
        val purchases: List<PurchaseBilling>
    ) : BillingRestoreResult

    /**
     * Holds a single flag, so a failed restore never carries a purchase list.
     */
    @Immutable
    @JvmInline
    value class Failure(val noPurchases: Boolean) : BillingRestoreResult
}
