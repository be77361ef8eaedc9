/*
 * Runs the cancellation feedback screen as an MVI view model. The offer type and cancelled product
 * id come in through an assisted factory, and Compose gets the view model through inject. Text
 * changes update the feedback in state. Close and continue both log analytics, queue non-blank
 * feedback for sending, and emit the same OpenOffer effect. The screen-loaded event only logs the
 * product id.
 */
package tech.torravel.walkfit.ui.cancellation.feedback

import androidx.compose.runtime.Stable
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.fitapps_nps.domain.interactor.EnqueueSendFeedbackWorkerInteractor
import tech.torravel.fitapps_nps.domain.model.MutableFeedback
import tech.torravel.fitapps_nps.domain.model.enum_.FeedbackType
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.ui.cancellation.feedback.models.CancellationFeedbackEffect
import tech.torravel.walkfit.ui.cancellation.feedback.models.CancellationFeedbackEvent
import tech.torravel.walkfit.ui.cancellation.feedback.models.CancellationFeedbackState
import tech.torravel.walkfit.ui.cancellation.models.CancellationOfferType

@Stable
class CancellationFeedbackViewModel @AssistedInject constructor(
    @Assisted("offerType") private val offerType: CancellationOfferType,
    @Assisted("cancelledProductId") private val cancelledProductId: String?,
    private val analyticsTracker: AppAnalyticsTracker,
    private val enqueueSendFeedbackWorkerInteractor: EnqueueSendFeedbackWorkerInteractor,
) : MviViewModel<
        CancellationFeedbackState,
        CancellationFeedbackEvent,
        CancellationFeedbackEffect
    >(
        initialState = CancellationFeedbackState.initial,
    ) {

    // The parameters are matched by their @Assisted names, not by position, so listing them in a
    // different order from the constructor is fine.
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(
            @Assisted("cancelledProductId") cancelledProductId: String?,
            @Assisted("offerType") offerType: CancellationOfferType,
        ): CancellationFeedbackViewModel
    }

    // Every branch reads state when the event is handled, so the feedback sent is the text as of
    // the last accepted TextChanged.
    override fun ModificationScope.handleEvent() {
        when (event) {
            CancellationFeedbackEvent.CloseClick -> {
                // Analytics receives the trimmed text, while the worker below receives the
                // untrimmed feedback.
                analyticsTracker.trackEventWithParams(
                    event = "cancellation_feedback__close__click",
                    "feedback_text" to state.feedback.trim(),
                    "has_feedback" to state.feedback.isNotBlank(),
                )
                analyticsTracker.sendPairs("has_feedback" to state.feedback.isNotBlank())

                // Blank or whitespace-only feedback is not queued; for example, "   " gives
                // has_feedback false and nothing is queued.
                if (state.feedback.isNotBlank()) {
                    enqueueSendFeedbackWorkerInteractor.enqueue(
                        mutableFeedback = MutableFeedback(
                            feedback = state.feedback,
                            rating = 0,
                            type = FeedbackType.CANCELATION_REASON
                        )
                    )
                }

                // The effect is sent whether or not any feedback was queued, so the user always
                // moves on to the offer.
                sendEffect(CancellationFeedbackEffect.OpenOffer(cancelledProductId, offerType))
            }

            is CancellationFeedbackEvent.TextChanged -> {
                // Feedback text is capped below 500 characters
                if (event.text.length < 500) {
                    // Example: a 499-character text is stored, but a 500-character one is ignored
                    // and the state keeps the previous text.
                    changeState { copy(feedback = event.text) }
                }
            }

            // Same steps as CloseClick; only the analytics event name differs.
            CancellationFeedbackEvent.ContinueClick -> {
                analyticsTracker.trackEventWithParams(
                    event = "cancellation_feedback__continue__click",
                    "feedback_text" to state.feedback.trim(),
                    "has_feedback" to state.feedback.isNotBlank(),
                )
                analyticsTracker.sendPairs("has_feedback" to state.feedback.isNotBlank())

                if (state.feedback.isNotBlank()) {
                    enqueueSendFeedbackWorkerInteractor.enqueue(
                        mutableFeedback = MutableFeedback(
                            feedback = state.feedback,
                            rating = 0,
                            type = FeedbackType.CANCELATION_REASON
                        )
                    )
                }

                sendEffect(CancellationFeedbackEffect.OpenOffer(cancelledProductId, offerType))
            }

            CancellationFeedbackEvent.ScreenLoaded -> {
                // cancelledProductId can be null here, and it is passed to the tracker as it is.
                analyticsTracker.trackEventWithParams(
                    event = "cancellation_feedback__screen__load",
                    "cancelled_product_id" to cancelledProductId,
                )
            }
        }
    }

    companion object {
        /** The screen's view model for the offer and product, built by its assisted factory. */
        @androidx.compose.runtime.Composable
        fun inject(offerType: CancellationOfferType, cancelledProductId: String?): CancellationFeedbackViewModel {
            // The application context is used because the Hilt entry point is looked up from the
            // application component.
            val context = androidx.compose.ui.platform.LocalContext.current.applicationContext
            // Keying remember on both arguments builds a new factory when either argument changes.
            val factory = androidx.compose.runtime.remember(offerType, cancelledProductId) {
                CancellationFeedbackViewModelFactory(
                    dagger.hilt.EntryPoints.get(context, tech.torravel.walkfit.di.entry_points.ViewModelFactoryEntryPoint::class.java),
                    offerType,
                    cancelledProductId,
                )
            }
            // viewModel uses the factory only when the current ViewModelStoreOwner has no instance
            // yet; after that it returns the existing instance, even if the arguments differ.
            return androidx.lifecycle.viewmodel.compose.viewModel(factory = factory)
        }
    }
}
