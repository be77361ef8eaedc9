/*
 * Builds and remembers the cancellation-unlock payment screen state inside a composable. It gets
 * two Hilt view models, collects the user flow as Compose state, wraps the screen in remembered
 * ScreenData, and passes that, the user and the cancelled product id to the shared walk payment
 * state builder. It derives an offer-actual flag from the user and context, then bundles
 * everything into CancellationUnlockPaymentScreenStateImpl.
 */
package tech.torravel.walkfit.ui.payment.state.cancellation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.collections.immutable.persistentMapOf
import tech.torravel.fitapps_compose_core.utils.rememberNavControllerHolder
import tech.torravel.walkfit.models.testania.ScreenConfig
import tech.torravel.walkfit.models.testania.ScreenData
import tech.torravel.walkfit.models.testania.testania_screen.payment.cancel.CancelUnlockParams
import tech.torravel.walkfit.models.testania.testania_screen.payment.cancel.InnerCancelUnlockTestaniaFlowScreen
import tech.torravel.walkfit.ui.payment.state.InAppPaymentViewModel
import tech.torravel.walkfit.ui.payment.state.app_payment.rememberMutableWalkPaymentScreenState

@Composable
fun rememberCancellationUnlockPaymentScreenState(
    params: CancelUnlockParams?,
    screen: InnerCancelUnlockTestaniaFlowScreen
): CancellationUnlockPaymentScreenState {
    val viewModel: CancellationUnlockViewModel = hiltViewModel()
    val billingViewModel: InAppPaymentViewModel = hiltViewModel()
    val navController by rememberNavControllerHolder()
    val userFlow = viewModel.userFlow.collectAsState()

    // Keyed on screen, so ScreenData is rebuilt only when a different screen object arrives.
    val screenData = remember(screen) {
        ScreenData(
            screen,
            1,
            true,
            screen.defaultProducts,
            ScreenConfig.Payment.Default(ScreenConfig.Payment.SkipPosition.RIGHT),
            null,
        )
    }

    val user = userFlow.value
    // The extra map carries cancelled_product_id, which is null when params is null.
    val screenState = rememberMutableWalkPaymentScreenState(
        null,
        screenData,
        user,
        true,
        persistentMapOf("cancelled_product_id" to params?.cancelledProductId)
    )

    val context = LocalContext.current
    // derivedStateOf rereads userFlow.value, so the flag recomputes when the user changes; the
    // context is captured from the first composition only.
    val isOfferActualState = remember { derivedStateOf { isOfferActual(userFlow.value, context) } }

    // Rebuilt only when screenState or navController changes; billingViewModel and
    // isOfferActualState are not keys.
    return remember(screenState, navController) {
        CancellationUnlockPaymentScreenStateImpl(
            navController,
            billingViewModel,
            screenState,
            isOfferActualState
        )
    }
}
