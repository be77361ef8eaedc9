/*
 * Supplies a do-nothing callback object that keeps no state whatsoever.
 */
package tech.torravel.walkfit.features.home.ui.components

internal object ComposableSingletonsDailyGoalProgressItemKtLambda7_1_2 : () -> Unit {
    // No-op callback
    override fun invoke() {
    }
}
