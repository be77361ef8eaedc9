/*
 * Renders GuidesBundle with its button disabled and a click handler that does nothing.
 */
package tech.torravel.walkfit.ui.payment.guides.a

import androidx.compose.runtime.Composable

@Composable
private fun GuidesBundleDisabled() {
    GuidesBundle(
        hasEnabledButton = false,
        onBundleClick = {}
    )
}
