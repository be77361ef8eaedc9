/*
 * One Function0 type covers three behaviours, chosen by kind and read from a shared
 * MutableWalkPaymentScreenState. Kinds 0 and 1 answer yes/no checks, and any other value performs
 * the back action and returns Unit.
 */
package tech.torravel.walkfit.ui.payment.state.app_payment

class WalkPaymentScreenLambda(
    val owner: MutableWalkPaymentScreenState,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return owner.pendingDialog.value != null
            1 -> return owner.screen.isSkippable && owner.fallbackSkipAction != null
            else -> {
                // The back action runs only when both owner flags allow it, and it tracks, then
                // skips, then invokes the pending dialog, in that order.
                if (owner.isActionAllowed && owner.isBackPressEnabled) {
                    owner.trackButtonClick("back")
                    owner.skipHandler?.invoke()
                    owner.pendingDialog.value?.invoke()
                }
                return Unit
            }
        }
    }
}
