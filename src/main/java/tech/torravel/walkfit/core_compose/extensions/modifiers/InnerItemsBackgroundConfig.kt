/*
 * Holds one background group already resolved to pixel positions: the first and last items it
 * covers, plus the look copied from an ItemsBackgroundConfig.
 */
package tech.torravel.walkfit.core_compose.extensions.modifiers

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Immutable
internal data class InnerItemsBackgroundConfig(
    val firstItem: ItemInfo?,
    val lastItem: ItemInfo?,
    val color: Color,
    val shape: CornerBasedShape,
    val startPadding: Dp,
    val endPadding: Dp,
    val shadow: ItemsBackgroundConfig.ShadowConfig,
) {
    constructor(
        firstItem: ItemInfo?,
        lastItem: ItemInfo?,
        config: ItemsBackgroundConfig,
    ) : this(
        firstItem = firstItem,
        lastItem = lastItem,
        color = config.color,
        shape = config.shape,
        startPadding = config.startPadding,
        endPadding = config.endPadding,
        shadow = config.shadow,
    )

    /**
     * yOffset and height are pixels within the drawing area; a null ItemInfo makes that end of the
     * group reach the area's edge with square corners.
     */
    @Immutable
    data class ItemInfo(val yOffset: Int, val height: Int)
}
