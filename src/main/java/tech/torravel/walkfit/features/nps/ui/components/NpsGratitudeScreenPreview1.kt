/*
 * Invoking it renders NpsGratitudeScreen with an empty callback, so its got-it click has no
 * effect.
 */
package tech.torravel.walkfit.features.nps.ui.components

import androidx.compose.runtime.Composable

// Preview
private class NpsGratitudeScreenPreview1 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        NpsGratitudeScreen(
            onGotItClick = {},
        )
    }
}
