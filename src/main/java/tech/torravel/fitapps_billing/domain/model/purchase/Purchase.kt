/*
 * Declares the read-only fields common to in-app and subscription purchases, so both can be
 * handled through one type.
 */
package tech.torravel.fitapps_billing.domain.model.purchase

import tech.torravel.fitapps_billing.domain.model.product.Product

interface Purchase {
    val packageName: String
    val token: String
    val orderId: String
    val acknowledged: Boolean
    val product: Product
    val isSubscription: Boolean
    val purchaseTime: Long
}
