/*
 * Provides a shared callback that returns immediately without any effect.
 */
package tech.torravel.walkfit.features.home.ui.components

internal object ComposableSingletonsDailyGoalProgressItemKtLambda8_1_1 : () -> Unit {
    // No-op callback
    override fun invoke() {
    }
}
