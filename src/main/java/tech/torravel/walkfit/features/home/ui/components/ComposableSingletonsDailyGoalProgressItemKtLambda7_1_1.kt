/*
 * Provides a single shared callback instance that ignores every call.
 */
package tech.torravel.walkfit.features.home.ui.components

internal object ComposableSingletonsDailyGoalProgressItemKtLambda7_1_1 : () -> Unit {
    // No-op callback
    override fun invoke() {
    }
}
