/*
 * Shared widget constants: the action key that carries which widget type was clicked, and Dp sizes
 * for widget layouts.
 */
package tech.torravel.walkfit.features.widgets.utils

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.action.ActionParameters
import tech.torravel.walkfit.domain.widgets.models.WidgetType

object WidgetConstant {
    // RawKeys
    val widgetClickedTypeKey = ActionParameters.Key<WidgetType>("key_widget_clicked_type")

    // Widget Sizes
    val largeSize = DpSize(285.dp, 158.dp)
    /**
     * Shares the 158dp height of largeSize, so the two sizes differ only in width.
     */
    val squareSize = DpSize(158.dp, 158.dp)
}
