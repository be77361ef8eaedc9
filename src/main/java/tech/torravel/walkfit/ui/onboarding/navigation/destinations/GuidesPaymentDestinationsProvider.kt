/*
 * Registers the guides payment screens used during on-boarding as destinations in a navigation
 * graph. It walks every entry of two screen enums, maps each entry to its composable, and hands
 * every screen the same ON_BOARDING mode.
 */
package tech.torravel.walkfit.ui.onboarding.navigation.destinations

import androidx.navigation.NavGraphBuilder
import tech.torravel.walkfit.models.testania.testania_screen.payment.guides.GuidesPaymentMode
import tech.torravel.walkfit.models.testania.testania_screen.payment.guides.InnerGuidesTestaniaFlowScreen
import tech.torravel.walkfit.models.testania.testania_screen.payment.guides.TestaniaGuidesPaymentTestaniaFlowScreen
import tech.torravel.walkfit.ui.payment.guides.discount.guidesADiscountScreen
import tech.torravel.walkfit.ui.payment.guides.discount.GuidesAPaymentScreen
import tech.torravel.walkfit.ui.payment.guides.no_version.GuidesPaymentScreen

data object GuidesPaymentDestinationsProvider : BaseOnBoardingDestinationsProvider() {

    override fun NavGraphBuilder.addDestinations() {
        val mode = GuidesPaymentMode.ON_BOARDING
        // The when lists every enum entry, so Kotlin rejects a new entry that has no branch here,
        // and each screen must be mapped to a composable.
        for (screen in TestaniaGuidesPaymentTestaniaFlowScreen.entries) {
            when (screen) {
                TestaniaGuidesPaymentTestaniaFlowScreen.GUIDES_NEW -> {
                    composable(screen) { GuidesPaymentScreen(mode) }
                }
                TestaniaGuidesPaymentTestaniaFlowScreen.GUIDES_A_NEW -> {
                    composable(screen) { GuidesAPaymentScreen(mode) }
                }
            }
        }
        // Inner screens are added to the same graph builder after the top-level ones, which keeps
        // their destinations in this graph as well.
        for (screen in InnerGuidesTestaniaFlowScreen.entries) {
            when (screen) {
                InnerGuidesTestaniaFlowScreen.GUIDES_A_DISCOUNT_NEW -> {
                    composable(screen) { guidesADiscountScreen(mode, null) }
                }
            }
        }
    }
}
