/*
 * Registers one onboarding navigation destination per unlock payment flow screen, mapping each
 * enum entry to its composable. Both screens receive the same parameters object, set to onboarding
 * mode.
 */
package tech.torravel.walkfit.ui.onboarding.navigation.destinations

import androidx.navigation.NavGraphBuilder
import tech.torravel.walkfit.models.testania.testania_screen.payment.unlock.UnlockMode
import tech.torravel.walkfit.models.testania.testania_screen.payment.unlock.UnlockParams
import tech.torravel.walkfit.models.testania.testania_screen.payment.unlock.UnlockTestaniaFlowScreen
import tech.torravel.walkfit.ui.payment.unlock.c33.UnlockScreen
import tech.torravel.walkfit.ui.payment.unlock.c34.UnlockC34Screen

/**
 * Destinations provider for the unlock payment screens
 * */

data object UnlockPaymentDestinationsProvider : BaseOnBoardingDestinationsProvider() {

    override fun NavGraphBuilder.addDestinations() {
        // Built once while the graph is assembled and captured by both composable lambdas, so both
        // screens share the same ON_BOARDING params.
        val params = UnlockParams(UnlockMode.ON_BOARDING)
        // Walks every enum entry so each gets a route; an entry with no branch in the when below
        // would get no destination.
        for (screen in UnlockTestaniaFlowScreen.entries) {
            when (screen) {
                UnlockTestaniaFlowScreen.UNLOCK_C_33_NEW -> {
                    composable(screen) {
                        UnlockScreen(
                            unlockParams = params,
                        )
                    }
                }

                UnlockTestaniaFlowScreen.UNLOCK_C_34 -> {
                    composable(screen) {
                        UnlockC34Screen(
                            unlockParams = params,
                        )
                    }
                }
            }
        }
    }
}
