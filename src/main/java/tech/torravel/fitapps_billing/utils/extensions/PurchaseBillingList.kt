/*
 * Picks the purchase with the greatest purchaseTime; an empty list gives null and ties keep the
 * earliest entry.
 */
package tech.torravel.fitapps_billing.utils.extensions

import tech.torravel.fitapps_billing.domain.model.purchase.PurchaseBilling

fun List<PurchaseBilling>.findLatestPurchase(): PurchaseBilling? =
    maxByOrNull { purchase -> purchase.purchaseTime }
