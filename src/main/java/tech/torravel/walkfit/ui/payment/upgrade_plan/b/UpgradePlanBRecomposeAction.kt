/*
 * Composable callable holding a fragment and an index; invoking it calls the fragment's Content,
 * and every index, listed or not, takes that same branch.
 */
package tech.torravel.walkfit.ui.payment.upgrade_plan.b

import androidx.compose.runtime.Composable

/**
 * Restart action that re-runs the fragment's Content.
 */
class UpgradePlanBRecomposeAction(
    val fragment: UpgradePlanBFragment,
    val screenIndex: Int
) {
    @Composable
    operator fun invoke() {
        when (screenIndex) {
            0 -> fragment.Content()
            1 -> fragment.Content()
            2 -> fragment.Content()
            else -> fragment.Content()
        }
    }
}
