package tech.torravel.walkfit.ui.payment.state

import kotlin.jvm.functions.Function0
import tech.torravel.walkfit.models.testania.testania_screen.payment.guides.GuidesPaymentTestaniaFlowScreen

class OnboardingUnlockAction(
    private val state: OnboardingUnlockPaymentScreenState
) : Function0<Unit> {
    /**
     * Navigates to the guides payment screen first, then clears the sign-up result with null.
     */
    override fun invoke() {
        state.run {
            navigator.navigateTo(GuidesPaymentTestaniaFlowScreen::class)
            signUpViewModel.setResult(null)
        }
    }
}

/**
 * Moves on without touching the sign-up result, unlike the action above.
 */
class OnboardingUnlockNextAction(
    private val state: OnboardingUnlockPaymentScreenState
) : Function0<Unit> {
    override fun invoke() {
        state.navigator.navigateNext()
    }
}
