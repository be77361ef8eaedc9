/*
 * Supplies a stateless callback whose invocation has no effect at all.
 */
package tech.torravel.walkfit.features.home.ui.components

internal object ComposableSingletonsDailyGoalProgressItemKtLambda6_1_2 : () -> Unit {
    // No-op callback
    override fun invoke() {
    }
}
