/*
 * Renders PromoUnlockC1ScreenContent in the IDE preview with fixed yearly products, no-op
 * callbacks and the bounce enabled. This lets the layout be checked without billing or a fragment.
 */
package tech.torravel.walkfit.ui.payment.freemium.promo_unlock.c1

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.collections.immutable.persistentListOf
import tech.torravel.fitapps_billing.domain.model.BillingPeriod
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder

@Preview
@Composable
private fun PromoUnlockC1Preview() {
    PromoUnlockC1ScreenContent(
        products = persistentListOf(
            ImmutableHolder(Product.Subscription.create(period = BillingPeriod.YEARLY)),
            ImmutableHolder(Product.Subscription.create(price = 999.99, period = BillingPeriod.YEARLY)),
        ),
        onClose = {},
        onClaimOffer = {},
        onRestore = {},
        isLoading = false,
        isRestoreLoading = false,
        animate = true,
        modifier = Modifier.fillMaxSize()
    )
}
