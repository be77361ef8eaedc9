/*
 * Startup step that waits until no dialog is shown, looks for a guides payment screen in the
 * Testania flow and navigates to that screen's layout. It checks the loaded flow first. If that
 * has no such screen, it loads the default flow and checks flow again, then finally checks
 * defaultFlow. It returns true only when one of these sources holds such a screen.
 */
package tech.torravel.walkfit.ui.bottom_navigation

import androidx.navigation.NavController
import tech.torravel.walkfit.core_android.extensions.navigateIfExists
import tech.torravel.walkfit.models.testania.testania_screen.payment.guides.GuidesPaymentTestaniaFlowScreen
import tech.torravel.walkfit.ui.onboarding.navigation.getScreenLayoutRes
import tech.torravel.walkfit.utils.extension.waitWhileDialogDisplayed

/**
 * Display Guides Payment Testania screen if needed
 */
@JvmSuppressWildcards
internal val startupAction16: suspend BottomNavigationFragment.(NavController) -> Boolean = l@{ navController ->
    waitWhileDialogDisplayed(navController)

    with(testaniaViewModel) {
        loadFlow()
        joinFlowJob()

        var currentFlow = flow.value
            .takeIf { flow -> flow?.data?.any { it.screen is GuidesPaymentTestaniaFlowScreen } == true }

        if (currentFlow == null) {
            loadDefaultFlow()
            joinDefaultFlowJob()
            currentFlow = flow.value
                .takeIf { flow -> flow?.data?.any { it.screen is GuidesPaymentTestaniaFlowScreen } == true }
            if (currentFlow == null) {
                currentFlow = defaultFlow.value
                    .takeIf { flow -> flow?.data?.any { it.screen is GuidesPaymentTestaniaFlowScreen } == true }
            }
        }

        // Takes the first guides payment item; the safe cast leaves null when no source matched.
        val screen = currentFlow?.data
            ?.firstOrNull { item -> item.screen is GuidesPaymentTestaniaFlowScreen }
            ?.screen as? GuidesPaymentTestaniaFlowScreen
        if (screen != null) {
            val screenLayoutRes = screen.getScreenLayoutRes()
            navController.navigateIfExists(screenLayoutRes)
            return@l true
        }
    }

    // Reached when none of the checked flows contains a guides payment screen.
    false
}
