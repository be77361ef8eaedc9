package tech.torravel.walkfit.ui.payment.state

import tech.torravel.walkfit.R
import tech.torravel.walkfit.models.testania.ScreenConfig

/**
 * The text comes from unlockConfig and depends only on payment availability.
 */
fun unlockText(state: BaseUnlockPaymentScreenState): String {
    val isPaymentAvailable = state.isPaymentAvailable
    return with(state.unlockConfig) {
        if (isPaymentAvailable) {
            paymentAvailableText()
        } else {
            paymentUnavailableText()
        }
    }
}

/**
 * Returns a string resource id, which the caller must resolve.
 */
fun unlockSubtext(state: BaseUnlockPaymentScreenState): Int {
    return if (state.isPaymentAvailable) {
        R.string.ob_you_all_set_button_subtext
    } else {
        R.string.ob_unlock_wof_subtext
    }
}

/**
 * The unlock configs' texts chosen by payment availability: the video links the unlock screens
 * pick by the same flag (UnlockC33Screen, UnlockC34Screen).
 */
private fun ScreenConfig.Payment.Unlock.paymentAvailableText(): String = when (this) {
    is ScreenConfig.Payment.Unlock.Default -> videoLinkMale
    is ScreenConfig.Payment.Unlock.C33 -> videoLinkMale
    is ScreenConfig.Payment.Unlock.C34 -> videoLinkMale
}.orEmpty()

private fun ScreenConfig.Payment.Unlock.paymentUnavailableText(): String = when (this) {
    is ScreenConfig.Payment.Unlock.Default -> videoLinkFemale
    is ScreenConfig.Payment.Unlock.C33 -> videoLinkFemale
    is ScreenConfig.Payment.Unlock.C34 -> videoLinkFemale
}.orEmpty()
