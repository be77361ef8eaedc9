/*
 * Renders GuidesBundle with its button enabled and a click handler that does nothing.
 */
package tech.torravel.walkfit.ui.payment.guides.a

import androidx.compose.runtime.Composable

@Composable
private fun GuidesBundleEnabled() {
    GuidesBundle(
        hasEnabledButton = true,
        onBundleClick = {}
    )
}
