/*
 * Maps a small set of payment-related in-app screens (guides, unlock, unlock cancellation and
 * upgrade-plan variants) to hard-coded integer resource ids through an extension on
 * InAppNavigationScreen.
 */
package tech.torravel.walkfit.ui.onboarding.navigation

import tech.torravel.walkfit.models.testania.testania_screen.navigation.InAppNavigationScreen
import tech.torravel.walkfit.models.testania.testania_screen.payment.cancel.InnerCancelUnlockTestaniaFlowScreen
import tech.torravel.walkfit.models.testania.testania_screen.payment.guides.TestaniaGuidesPaymentTestaniaFlowScreen
import tech.torravel.walkfit.models.testania.testania_screen.payment.unlock.UnlockTestaniaFlowScreen
import tech.torravel.walkfit.models.testania.testania_screen.payment.upgrade_plan.UpgradePlanTestaniaFlowScreen

// Resource id bound to the screen, or -1 when the screen has none.
internal fun InAppNavigationScreen.getScreenLayoutRes(): Int {
    // Each branch matches by equality against a single named constant. Any other
    // InAppNavigationScreen, including constants of these same types that are not listed, falls
    // through to -1.
    return when (this) {
        TestaniaGuidesPaymentTestaniaFlowScreen.GUIDES_NEW -> 2131361879
        TestaniaGuidesPaymentTestaniaFlowScreen.GUIDES_A_NEW -> 2131361878

        UnlockTestaniaFlowScreen.UNLOCK_C_33_NEW -> 2131361882
        UnlockTestaniaFlowScreen.UNLOCK_C_34 -> 2131361883

        InnerCancelUnlockTestaniaFlowScreen.UNLOCK_CANCELLATION_1 -> 2131361919
        InnerCancelUnlockTestaniaFlowScreen.UNLOCK_CANCELLATION_2 -> 2131361920

        UpgradePlanTestaniaFlowScreen.UPGRADE_PLAN_B -> 2131361921

        else -> -1
    }
}
