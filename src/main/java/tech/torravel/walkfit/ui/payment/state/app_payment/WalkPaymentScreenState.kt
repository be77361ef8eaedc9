/*
 * Read-only contract for a payment screen: four status flags, a composable config lookup, a
 * back-press listener slot and analytics parameter input. @Stable lets Compose treat
 * implementations as stable when deciding whether to skip recomposition.
 */
package tech.torravel.walkfit.ui.payment.state.app_payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import tech.torravel.walkfit.models.testania.ScreenConfig

@Stable
interface WalkPaymentScreenState {
    val isBackPressEnabled: Boolean
    val isPaymentAvailable: Boolean
    val isSubscriptionActive: Boolean
    val isPurchaseInProgress: Boolean

    @Composable
    fun resolvePaymentConfig(): ScreenConfig.Payment

    fun setOnBackPressListener(listener: (() -> Unit)?)

    fun addAnalyticsParams(vararg params: Pair<String, Any?>)
}
