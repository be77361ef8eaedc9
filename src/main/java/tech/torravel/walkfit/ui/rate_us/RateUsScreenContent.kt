/*
 * Renders RateUsBottomSheet with dismiss and rate callbacks that do nothing.
 */
package tech.torravel.walkfit.ui.rate_us

import androidx.compose.runtime.Composable

@Composable
fun RateUsScreenContent() {
    RateUsBottomSheet(
        onDismiss = {},
        onRateClick = {},
    )
}
