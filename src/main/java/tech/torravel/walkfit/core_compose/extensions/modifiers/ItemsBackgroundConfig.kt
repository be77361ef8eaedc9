/*
 * Describes one group of grid items, from firstItemIndex to lastItemIndex inclusive, that share a
 * painted background with its color, corner shape, side paddings and shadow.
 */
package tech.torravel.walkfit.core_compose.extensions.modifiers

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
data class ItemsBackgroundConfig(
    val firstItemIndex: Int,
    val lastItemIndex: Int,
    val color: Color,
    val shape: CornerBasedShape,
    val shadow: ShadowConfig,
    val startPadding: Dp,
    val endPadding: Dp,
) {
    init {
        // Equal indexes are allowed, which makes a one-item group; a lower last index throws
        // IllegalArgumentException.
        require(lastItemIndex >= firstItemIndex) {
            "Last item index should be larger or equal to first item index"
        }
    }

    @Immutable
    data class ShadowConfig(
        val radius: Dp = 16.dp,
        val dx: Dp = 0.dp,
        val dy: Dp = 4.dp,
        val color: Color = Color.Black.copy(alpha = 0.04f),
    )
}
