/*
 * Draws a 24dp arrow icon at the top centre of a box that fills its parent. The arrow points up
 * while the sheet's target state is collapsed and down while it is expanded. It cross-fades
 * between the two whenever the target changes. The tint is read from the extra colours in the
 * composition local.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors

/**
 * The tint cast uses a plain as, so composing this throws ClassCastException when the provided
 * extra colours are not WalkExtraColors.
 */
@Composable
fun SheetArrow(
    sheetTargetState: BottomSheetValue,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The TopCenter align on the icon overrides the box's TopStart alignment, so the arrow
        // stays centred horizontally.
        Crossfade(
            targetState = sheetTargetState,
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.TopCenter),
            label = "sheet arrow"
        ) { value ->
            Icon(
                painter = painterResource(when (value) {
                    // The when is an expression with one branch for each of BottomSheetValue's two
                    // constants, so no else branch is needed.
                    BottomSheetValue.Collapsed -> R.drawable.ic_arrow_up
                    BottomSheetValue.Expanded -> R.drawable.ic_arrow_down
                }),
                contentDescription = null,
                tint = (LocalExtraColors.current as WalkExtraColors).iconPrimary
            )
        }
    }
}
