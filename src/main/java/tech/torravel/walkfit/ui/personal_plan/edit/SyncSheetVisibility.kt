/*
 * Suspends while showing or hiding the bottom sheet to match the current visibility value.
 */
package tech.torravel.walkfit.ui.personal_plan.edit

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State

private suspend fun syncSheetVisibility(sheetState: ModalBottomSheetState, visibleState: State<Boolean>) {
    if (visibleState.value) sheetState.show() else sheetState.hide()
}
