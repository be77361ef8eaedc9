/*
 * Function object that, when invoked, pops the screen state's navigation back stack.
 */
package tech.torravel.walkfit.ui.payment.state.cancellation

internal class BackNavigationAction(
    private val screenState: CancellationUnlockPaymentScreenStateImpl,
) : () -> Unit {
    override fun invoke() {
        screenState.navController.popBackStack()
    }
}
