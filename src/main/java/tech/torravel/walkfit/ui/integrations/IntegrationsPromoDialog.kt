/*
 * Hosts the integrations promo screen in a Hilt-injected dialog fragment. The screen's next action
 * navigates to the integrations destination, and its back action calls s on the navigation
 * controller.
 */
package tech.torravel.walkfit.ui.integrations

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.walkfit.core_android.extensions.navigate

@AndroidEntryPoint
class IntegrationsPromoDialog : WalkFitDialogFragment() {

    @Composable
    override fun ScreenContent() {
        // The callbacks read value when clicked, so they use the controller current at that
        // moment.
        val navController = rememberNavControllerState()

        integrationsPromoScreen(
            onNextClick = { navController.value.navigate(id = R.id.action_integrations_promo_to_integrations) },
            onBackClick = { navController.value.s() },
        )
    }
}
