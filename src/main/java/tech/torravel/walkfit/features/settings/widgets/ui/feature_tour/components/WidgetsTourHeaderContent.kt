/*
 * Shows the tour header with fixed values: step 5, step count 1, full progress and a no-op close.
 */
package tech.torravel.walkfit.features.settings.widgets.ui.feature_tour.components

import androidx.compose.runtime.Composable

@Composable
internal fun WidgetsTourHeaderContent() {
    WidgetsFeatureTourHeader(
        step = 5,
        stepCount = 1,
        progress = 1f,
        onCloseClick = {}
    )
}
