/*
 * Renders Header with fixed values: five pages, index 1, progress 1f and a close handler that does
 * nothing.
 */
package tech.torravel.walkfit.features.product_tour.components

import androidx.compose.runtime.Composable

private class HeaderDefaultContent {
    @Composable
    operator fun invoke() {
        Header(
            flowSize = 5,
            currentPageIndex = 1,
            currentPageProgress = 1f,
            onCloseClick = {}
        )
    }
}
