/*
 * Captures every argument of GuidesAPaymentScreenMainContent as a property and replays the call
 * from a composable operator invoke, so an instance can be called like a function inside
 * composition.
 */
package tech.torravel.walkfit.ui.payment.guides.discount

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Recomposition callback for GuidesAPaymentScreenMainContent
class MainScreenContentComposable(
    val isLoading: Boolean,
    val isDiscounted: Boolean,
    val billingInfoContent: @Composable () -> Unit,
    val productContent: (@Composable () -> Unit)?,
    val onSkipClick: () -> Unit,
    val onBuyNowClick: () -> Unit,
    val onPlusIconClick: () -> Unit,
    val isTrialAvailable: Boolean,
    val isSkipVisible: Boolean,
    val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        // Arguments go through in declaration order, and a null productContent is passed on
        // unchanged.
        GuidesAPaymentScreenMainContent(
            isLoading,
            isDiscounted,
            billingInfoContent,
            productContent,
            onSkipClick,
            onBuyNowClick,
            onPlusIconClick,
            isTrialAvailable,
            isSkipVisible,
            modifier,
        )
    }
}
