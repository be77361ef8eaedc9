/*
 * Supplies a stateless callback instance whose invoke does nothing at all.
 */
package tech.torravel.walkfit.features.home.ui.components

internal object ComposableSingletonsDailyGoalProgressItemKtLambda8_1_2 : () -> Unit {
    // No-op callback
    override fun invoke() {
    }
}
