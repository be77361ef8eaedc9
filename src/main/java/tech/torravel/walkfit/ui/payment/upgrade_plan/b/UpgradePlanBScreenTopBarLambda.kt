package tech.torravel.walkfit.ui.payment.upgrade_plan.b

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import tech.torravel.walkfit.components_compose.TopAppBar

internal class UpgradePlanBScreenTopBarLambda(
    private val backClickState: MutableState<() -> Unit>,
) {

    @Composable
    operator fun invoke() {
        // The handler is read from state at composition, so a new handler takes effect on
        // recomposition.
        TopAppBar(showDivider = false, onBackClick = backClickState.value)
    }
}
