/*
 * Supplies the do-nothing callback passed in by the fourth sample card.
 */
package tech.torravel.walkfit.features.home.ui.components

internal object ComposableSingletonsDailyMotivationCardKtLambda4_1_1 : () -> Unit {
    // No-op callback
    override fun invoke() {
    }
}
