/*
 * Provides a shared callback object that does nothing when called.
 */
package tech.torravel.walkfit.features.home.ui.components

internal object ComposableSingletonsDailyGoalProgressItemKtLambda6_1_1 : () -> Unit {
    // No-op callback
    override fun invoke() {
    }
}
