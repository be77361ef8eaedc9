/*
 * Draws SheetArrow fixed to the Collapsed target state, as ready-made composable content for
 * callers.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.material.BottomSheetValue
import androidx.compose.runtime.Composable

val bottomSheetSnapCollapsedLambda: @Composable () -> Unit = {
    SheetArrow(
        sheetTargetState = BottomSheetValue.Collapsed
    )
}
