package tech.torravel.walkfit.ui.payment.upgrade_plan.b

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.fitapps_compose_core.extensions.onBackPressedDispatcher
import tech.torravel.walkfit.ui.payment.state.rememberUpgradePlanPaymentScreenState

@AndroidEntryPoint
class UpgradePlanBFragment : Hilt_UpgradePlanBFragment() {

    @Composable
    override fun renderContent() {
        // Each early return leaves the screen blank for this composition until its value becomes
        // available.
        val state = rememberUpgradePlanPaymentScreenState() ?: return

        // Only the first plan is shown. An empty list renders nothing.
        val plan = state.plans.getOrNull(0) ?: return
        val navControllerHolder = state.rememberNavControllerHolder() ?: return
        // May be null, in which case the close button does nothing.
        val dispatcher = onBackPressedDispatcher

        // The click lambda is rebuilt only when the state or the plan changes.
        UpgradePlanBScreen(
            isPlanChangeAllowed = state.isPlanChangeAllowed,
            navControllerHolder = navControllerHolder,
            plan = plan,
            onProductClick = remember(state, plan) { { onProductClick(state, plan) } },
            onCloseClick = { dispatcher?.onBackPressed() },
            null,
        )
    }
}
