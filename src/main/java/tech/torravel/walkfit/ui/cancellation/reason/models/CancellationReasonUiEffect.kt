/*
 * Defines the one-off effects the cancellation reason screen emits, each naming the offer type to
 * open.
 */
package tech.torravel.walkfit.ui.cancellation.reason.models

import tech.torravel.fitapps_arch.mvi.MviEffect
import tech.torravel.walkfit.ui.cancellation.models.CancellationOfferType

sealed interface CancellationReasonUiEffect : MviEffect {

    data class OpenFeedback(
        val cancelledProductId: String?,
        val offerType: CancellationOfferType
    ) : CancellationReasonUiEffect

    /**
     * Same payload as OpenFeedback; only the subtype tells the receiver which screen to open.
     */
    data class OpenOffer(
        val cancelledProductId: String?,
        val offerType: CancellationOfferType
    ) : CancellationReasonUiEffect
}
