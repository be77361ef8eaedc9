package tech.torravel.walkfit.ui.payment.state

import tech.torravel.walkfit.models.testania.testania_screen.payment.guides.GuidesPaymentTestaniaFlowScreen

internal class OnboardingUnlockAction(
    private val state: OnboardingUnlockPaymentScreenState
) : () -> Unit {
    /**
     * Drops the guides payment screens from the flow, then opens the flow's next screen.
     */
    override fun invoke() {
        state.run {
            navigator.popBackStackTo(GuidesPaymentTestaniaFlowScreen::class)
            navigator.setOnFlowFinishedListener(null)
        }
    }
}

/**
 * Opens the flow's next screen, keeping the guides payment screens, unlike the action above.
 */
internal class OnboardingUnlockNextAction(
    private val state: OnboardingUnlockPaymentScreenState
) : () -> Unit {
    override fun invoke() {
        state.navigator.setOnFlowFinishedListener(null)
    }
}
