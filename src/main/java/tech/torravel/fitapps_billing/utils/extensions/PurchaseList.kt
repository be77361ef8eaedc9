package tech.torravel.fitapps_billing.utils.extensions

import tech.torravel.fitapps_billing.domain.model.purchase.Purchase

/**
 * The subscription among the purchases, the latest bought when there are several; null without one.
 */
fun List<Purchase>.findSubscriptionPurchase(): Purchase? =
    filter { it.isSubscription }.maxByOrNull { it.purchaseTime }
