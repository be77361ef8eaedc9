/*
 * Invoking it renders NpsRateScreen with rating 0; empty callbacks keep the rating fixed and
 * submitting does nothing.
 */
package tech.torravel.walkfit.features.nps.ui.components

import androidx.compose.runtime.Composable

// Preview
private class NpsRateScreenPreview2 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        NpsRateScreen(rating = 0, onRatingChange = {},
            onSubmitClick = {}
        )
    }
}
