/*
 * Renders the explore page with a click handler that does nothing.
 */
package tech.torravel.walkfit.features.settings.widgets.ui.feature_tour.components

import androidx.compose.runtime.Composable

@Composable
internal fun WidgetsTourExplorePageContent() {
    WidgetsTourExplorePage(
        onCheckWidgetsClick = {}
    )
}
