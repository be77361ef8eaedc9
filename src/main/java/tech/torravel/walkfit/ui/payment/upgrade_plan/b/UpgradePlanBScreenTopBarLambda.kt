/*
 * Shows the shared top app bar without a divider, reading the back callback from State so a
 * replaced callback is used after recomposition.
 */
package tech.torravel.walkfit.ui.payment.upgrade_plan.b

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import tech.torravel.walkfit.components_compose.TopAppBar

internal class UpgradePlanBScreenTopBarLambda(
    private val backClickState: State<() -> Unit>,
) {

    @Composable
    operator fun invoke() {
        TopAppBar(showDivider = false, onBackClick = backClickState.value)
    }
}
