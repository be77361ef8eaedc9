/*
 * Invoking it renders NpsRateScreen with rating 5; empty callbacks keep the rating fixed and
 * submitting does nothing.
 */
package tech.torravel.walkfit.features.nps.ui.components

import androidx.compose.runtime.Composable

// Preview
private class NpsRateScreenPreview3 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        NpsRateScreen(rating = 5, onRatingChange = {},
            onSubmitClick = {}
        )
    }
}
