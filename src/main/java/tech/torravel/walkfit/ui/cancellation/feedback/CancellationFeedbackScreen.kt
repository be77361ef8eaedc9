/*
 * Builds the cancel-flow feedback step from a stateful route and a stateless layout. The route
 * collects CancellationFeedbackViewModel's state into the layout, which reports TextChanged,
 * CloseClick and ContinueClick back; system back also sends CloseClick. After ScreenLoaded, the
 * route waits for OpenOffer effects and navigates to the offer's destination, passing the
 * cancelled product id in its arguments.
 */
package tech.torravel.walkfit.ui.cancellation.feedback

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.fitapps_compose_core.utils.rememberNavController
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.CloseTopAppBar
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.whiteScaffold
import tech.torravel.walkfit.core_android.extensions.navigateIfExists
import tech.torravel.walkfit.models.testania.testania_screen.payment.cancel.CancelUnlockParams
import tech.torravel.walkfit.ui.cancellation.feedback.models.CancellationFeedbackEffect
import tech.torravel.walkfit.ui.cancellation.feedback.models.CancellationFeedbackEvent
import tech.torravel.walkfit.ui.cancellation.feedback.models.CancellationFeedbackState
import tech.torravel.walkfit.ui.cancellation.models.CancellationOfferType
import tech.torravel.walkfit.ui.onboarding.navigation.getScreenLayoutRes

/**
 * The free-text step of the cancel flow: the user may say more, then the offer of [offerType]
 * opens (on continue, close or back), as the reason screen opens it.
 */
@Composable
fun CancellationFeedbackScreen(
    offerType: CancellationOfferType,
    cancelledProductId: String?,
    modifier: Modifier = Modifier,
    model: CancellationFeedbackViewModel = CancellationFeedbackViewModel.inject(offerType, cancelledProductId),
) {
    // Each emission recomposes the layout with the latest feedback text.
    val state by model.state.collectAsState()
    val navController = rememberNavController()

    // Back is intercepted rather than popping the screen, so the model decides what happens, the
    // same as for the close button.
    BackHandler { model.onEvent(CancellationFeedbackEvent.CloseClick) }

    // Starts once on entry into composition and is cancelled on leaving, so effects emitted while
    // the screen is gone are not handled here.
    LaunchedEffect(Unit) {
        model.onEvent(CancellationFeedbackEvent.ScreenLoaded)
        // Unlock offers go to the layout of the offer's screen with CancelUnlockParams under
        // "params", the key requireParamsLazy reads. The gift card offer uses a fixed action id
        // and passes the id under "cancelled_product_id".
        model.effects.collect { effect ->
            when (effect) {
                is CancellationFeedbackEffect.OpenOffer -> when (val type = effect.offerType) {
                    is CancellationOfferType.Unlock -> navController.navigateIfExists(
                        destinationId = type.screen.getScreenLayoutRes(),
                        args = bundleOf("params" to CancelUnlockParams(effect.cancelledProductId)),
                    )

                    is CancellationOfferType.AmazonGiftCard -> navController.navigateIfExists(
                        destinationId = R.id.action_cancellation_reason_to_amazon_gift_card_offer,
                        args = bundleOf("cancelled_product_id" to effect.cancelledProductId),
                    )
                }
            }
        }
    }

    CancellationFeedbackScreenContent(
        state = state,
        onEvent = model::onEvent,
        modifier = modifier,
    )
}

/**
 * Every interaction is reported through onEvent; the layout keeps no state of its own.
 */
@Composable
fun CancellationFeedbackScreenContent(
    state: CancellationFeedbackState,
    onEvent: (CancellationFeedbackEvent) -> Unit,
    modifier: Modifier,
) {
    whiteScaffold(
        modifier = modifier,
        topBar = {
            CloseTopAppBar(hideButton = false, onClose = { onEvent(CancellationFeedbackEvent.CloseClick) })
        },
    ) {
        // padding comes before navigationBarsPadding, so the navigation bar inset is added inside
        // the 16 dp margin.
        Column(modifier = Modifier.fillMaxSize().padding(16.dp).navigationBarsPadding()) {
            Text(
                modifier = Modifier.fillMaxWidth().padding(top = 56.dp, bottom = 16.dp),
                text = stringResource(id = R.string.cancellation_feedback_title),
                textAlign = TextAlign.Center,
            )
            // The field shows only state.feedback, so typing changes nothing on screen until the
            // model updates feedback in answer to TextChanged.
            OutlinedTextField(
                modifier = Modifier.fillMaxWidth(),
                value = state.feedback,
                onValueChange = { onEvent(CancellationFeedbackEvent.TextChanged(it)) },
                placeholder = { Text(text = stringResource(id = R.string.cancellation_feedback_hint)) },
            )
            // The weighted spacer takes the leftover height, pushing the button to the bottom.
            Spacer(modifier = Modifier.weight(1f))
            // The click goes through debounceAction, and the button stays enabled whether or not
            // any feedback was typed.
            WalkButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.continue_button),
                onClick = debounceAction { onEvent(CancellationFeedbackEvent.ContinueClick) },
                enabled = true,
            )
        }
    }
}
