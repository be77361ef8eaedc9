/*
 * Stores the arguments for `WalkIconButtonResource` so the button can later be drawn through a
 * parameterless `invoke`.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier

/**
 * Colours are kept as `Long` and turned back into Compose `Color` through `toULong`, which reuses
 * the same 64 bits as Color's packed value.
 */
class WalkIconButtonLambda(
    val onClick: () -> Unit,
    val iconRes: Int,
    val modifier: Modifier,
    val contentColor: Long,
    val backgroundColor: Long,
    val enabled: Boolean,
    val size: Float,
    val changedFlags: Int,
    val defaultFlags: Int
) {
    @Composable
    operator fun invoke() {
        // `contentColor` becomes the tint and `backgroundColor` becomes the disabled content
        // colour; `size` is read as dp.
        WalkIconButtonResource(
            onClick = onClick,
            iconRes = iconRes,
            modifier = modifier,
            tint = Color(contentColor.toULong()),
            disabledContentColor = Color(backgroundColor.toULong()),
            enabled = enabled,
            size = size.dp
        )
    }
}
