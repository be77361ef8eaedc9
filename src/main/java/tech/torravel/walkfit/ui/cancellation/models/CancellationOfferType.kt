/*
 * Offers that can be shown to a cancelling user, Parcelable so they can travel in bundles: an
 * unlock offer tied to a flow screen, or a gift card offer with no data.
 */
package tech.torravel.walkfit.ui.cancellation.models

import android.os.Parcelable

import androidx.compose.runtime.Immutable

import kotlinx.parcelize.Parcelize

import tech.torravel.walkfit.models.testania.testania_screen.payment.cancel.InnerCancelUnlockTestaniaFlowScreen

@Immutable
sealed interface CancellationOfferType : Parcelable {

    @Immutable
    @Parcelize
    data class Unlock(val screen: InnerCancelUnlockTestaniaFlowScreen) : CancellationOfferType

    @Immutable
    @Parcelize
    object AmazonGiftCard : CancellationOfferType
}
