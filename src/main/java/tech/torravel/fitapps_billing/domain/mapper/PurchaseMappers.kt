package tech.torravel.fitapps_billing.domain.mapper

import com.android.billingclient.api.Purchase as BillingPurchase
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_billing.domain.model.purchase.InAppProductPurchase
import tech.torravel.fitapps_billing.domain.model.purchase.SubscriptionPurchase

fun BillingPurchase.toInAppProductPurchase(product: Product.InAppProduct) = InAppProductPurchase(
    token = purchaseToken,
    orderId = orderId.orEmpty(),
    acknowledged = isAcknowledged,
    packageName = packageName,
    purchaseTime = purchaseTime,
    isAutoRenewing = isAutoRenewing,
    quantity = quantity,
    product = product,
)

fun BillingPurchase.toSubscriptionPurchase(product: Product.Subscription) = SubscriptionPurchase(
    token = purchaseToken,
    orderId = orderId.orEmpty(),
    acknowledged = isAcknowledged,
    packageName = packageName,
    purchaseTime = purchaseTime,
    isAutoRenewing = isAutoRenewing,
    quantity = quantity,
    product = product,
)
