package tech.torravel.walkfit.ui.payment.freemium.internal_unlock.c2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.persistentListOf
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder

// Sample screen content with two mock subscriptions and no-op actions
internal val InternalUnlockC2ContentLambda: @Composable () -> Unit = {
    InternalUnlockContent(
        products = persistentListOf(
            ImmutableHolder(Product.Subscription.mock()),
            ImmutableHolder(Product.Subscription.mock(price = 999.99)),
        ),

        isPurchaseInProgress = false,
        isLoading = false,
        onCloseClicked = {},
        onUnlockClicked = {},
        onRestoreClicked = {},
        modifier = Modifier.fillMaxSize(),
    )
}
