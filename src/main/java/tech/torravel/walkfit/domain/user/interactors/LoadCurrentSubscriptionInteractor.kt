/*
 * The invoke function lacks the operator modifier, so callers must write .invoke() to get a
 * nullable SubscriptionPurchase list.
 */
package tech.torravel.walkfit.domain.user.interactors

import tech.torravel.fitapps_billing.domain.model.purchase.SubscriptionPurchase

interface LoadCurrentSubscriptionInteractor {
    suspend fun invoke(): List<SubscriptionPurchase>?
}
