package tech.torravel.walkfit.ui.payment.freemium.internal_unlock.c2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import tech.torravel.fitapps_compose_core.base.ComposeFragment
import tech.torravel.fitapps_compose_core.utils.debounce
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.models.testania.testania_screen.payment.internal_unlock.InternalUnlockParams
import tech.torravel.walkfit.ui.payment.state.rememberInternalUnlockPaymentScreenState

@Stable
class InternalUnlockC2NewFragment : ComposeFragment() {

    /**
     * Only its trigger is used here, passed to the payment screen state.
     */
    private val params by args<InternalUnlockParams>()

    @Composable
    @Suppress("LongMethod")
    override fun ScreenContent() {
        // Nothing is drawn until the payment state is available
        val state = rememberInternalUnlockPaymentScreenState(params.trigger) ?: return
        ThemedSurface {
            // Purchase and restore are debounced so rapid repeat taps do not fire twice; close is
            // not. Insets padding comes before fillMaxSize so content fills only the space between
            // the status and navigation bars.
            InternalUnlockContent(
                products = state.products,
                isPurchaseInProgress = state.isPurchaseInProgress,
                isLoading = state.isLoading,
                onCloseClicked = state::onCloseClick,
                onUnlockClicked = state::onPurchaseClick.debounce(),
                onRestoreClicked = state::onRestoreClick.debounce(),
                modifier = Modifier
                    .statusBarsPadding()
                    .navigationBarsPadding()
                    .fillMaxSize(),
            )
        }
    }
}
