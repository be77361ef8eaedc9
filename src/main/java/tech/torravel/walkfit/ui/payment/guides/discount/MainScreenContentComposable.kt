package tech.torravel.walkfit.ui.payment.guides.discount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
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
    val changedFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * A restart redraws with the values captured at construction, not newer ones from the caller;
     * changed is ignored and bit 0 is set.
     */
    override fun invoke(composer: Composer, changed: Int) {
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
            composer,
            updateChangedFlags(changedFlags or 1),
        )
    }
}
