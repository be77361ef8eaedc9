/*
 * Pairs the discounted and full-price subscriptions with a context. It turns them into the
 * percent-off badge text; the context is used by the caller to format the introductory period.
 */
package tech.torravel.walkfit.ui.payment.freemium.internal_unlock.c2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.res.stringResource
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.walkfit.utils.ProductUtils

@Immutable
internal class InternalUnlockC2ProductInfoStateImpl(
    val context: Context,
    val discountSubscription: Product.Subscription,
    val fullPriceSubscription: Product.Subscription,
) : InternalUnlockC2ProductInfoState {

    @Composable
    internal fun percentOffText(): String {
        // The discount computed by ProductUtils.calculateDiscount is converted to an Int, dropping
        // any fraction, before it fills the percent-off string.
        val gain = ProductUtils.calculateDiscount(
            discountSubscription,
            fullPriceSubscription,
            false
        ).toInt()
        return stringResource(R.string.paywall_percent_off, gain)
    }

    internal companion object
}
