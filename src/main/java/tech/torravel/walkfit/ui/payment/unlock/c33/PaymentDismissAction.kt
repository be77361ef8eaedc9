package tech.torravel.walkfit.ui.payment.unlock.c33

import tech.torravel.walkfit.ui.payment.state.UnlockPaymentScreenState

// Variants 0 and 2 dismiss the payment, the others clear the back press listener
class PaymentDismissAction(
    val paymentState: UnlockPaymentScreenState,
    val variant: Int
) : Function0<Unit>{
    override fun invoke() {
        // Any other value, including negatives, leaves the payment open and only drops the
        // back-press listener.
        if(variant != 0 && variant != 2) {
            paymentState.setOnBackPressListener(null);
        } else  {
            paymentState.dismiss();
        }
    }
}
