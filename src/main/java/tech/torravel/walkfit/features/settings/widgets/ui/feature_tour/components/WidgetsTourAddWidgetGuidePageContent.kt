/*
 * Fills the add-widget guide page with the bundled guide drawable and the accented style, so the
 * third description line is colored.
 */
package tech.torravel.walkfit.features.settings.widgets.ui.feature_tour.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import tech.torravel.walkfit.R as DrawableR

@Composable
internal fun WidgetsTourAddWidgetGuidePageContent() {
    WidgetsTourAddWidgetGuidePage(
        painter = painterResource(id = DrawableR.drawable.widget_tour_guide_image),
        isPlainStyle = false,
    )
}
