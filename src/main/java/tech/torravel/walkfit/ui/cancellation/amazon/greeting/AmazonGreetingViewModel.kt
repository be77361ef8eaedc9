/*
 * Handles the two button events of the stateless Amazon greeting dialog. Its single state object
 * never changes. Both events log the same analytics event and tell the buttons apart only by the
 * "action" parameter. Only the continue event also sends an effect, which asks the host to open
 * the cancellation reasons.
 */
package tech.torravel.walkfit.ui.cancellation.amazon.greeting

import androidx.compose.runtime.Stable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.ui.cancellation.amazon.greeting.models.AmazonGreetingEffect
import tech.torravel.walkfit.ui.cancellation.amazon.greeting.models.AmazonGreetingEvent
import tech.torravel.walkfit.ui.cancellation.amazon.greeting.models.AmazonGreetingState

@HiltViewModel
@Stable
class AmazonGreetingViewModel @Inject constructor(
    private val analyticsTracker: AppAnalyticsTracker
) : MviViewModel<AmazonGreetingState, AmazonGreetingEvent, AmazonGreetingEffect>(
    initialState = AmazonGreetingState
) {

    override fun ModificationScope.handleEvent() {
        when (event) {
            AmazonGreetingEvent.ContinueClick -> {
                // The analytics call is made before the effect is sent, so the click is logged
                // even if the host acts on the effect at once.
                analyticsTracker.trackEventWithParams(
                    event = "amazon_popup__button__click",
                    "action" to "continue",
                )
                sendEffect(AmazonGreetingEffect.OpenCancellationReasons)
            }
            // Closing only logs the click and sends no effect; any dismissal is left to the
            // caller.
            AmazonGreetingEvent.CancelDialog -> {
                analyticsTracker.trackEventWithParams(
                    event = "amazon_popup__button__click",
                    "action" to "close",
                )
            }
        }
    }
}
