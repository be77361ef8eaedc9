/*
 * Effects the cancellation feedback screen emits once each: only a request to open an offer, where
 * the cancelled product id may be null.
 */
package tech.torravel.walkfit.ui.cancellation.feedback.models

import tech.torravel.fitapps_arch.mvi.MviEffect
import tech.torravel.walkfit.ui.cancellation.models.CancellationOfferType

sealed interface CancellationFeedbackEffect : MviEffect {
    data class OpenOffer(
        val cancelledProductId: String?,
        val offerType: CancellationOfferType,
    ) : CancellationFeedbackEffect
}
