/*
 * Chooses unlock-screen text from whether payment is available: the main text comes from the
 * state's unlock config as a string, while the subtext is a fixed string resource id.
 */
package tech.torravel.walkfit.ui.payment.state

import tech.torravel.walkfit.R

fun unlockText(state: BaseUnlockPaymentScreenState): String {
    val isPaymentAvailable = state.mutableState.isPaymentAvailable
    return with(state.unlockConfig) {
        if (isPaymentAvailable) {
            paymentAvailableText()
        } else {
            paymentUnavailableText()
        }
    }
}

fun unlockSubtext(state: BaseUnlockPaymentScreenState): Int {
    return if (state.mutableState.isPaymentAvailable) {
        R.string.ob_you_all_set_button_subtext
    } else {
        R.string.ob_unlock_wof_subtext
    }
}
