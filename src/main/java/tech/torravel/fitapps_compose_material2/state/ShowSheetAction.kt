/*
 * Wraps a sheet-opening step as a plain () -> Unit callback. Each invoke launches a coroutine in
 * the given scope that calls showSheet.
 */
package tech.torravel.fitapps_compose_material2.state

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class ShowSheetAction(
    private val coroutineScope: CoroutineScope,
    private val state: MultiTypeModalBottomSheetStateImpl,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            showSheet(state = state, sheetState = sheetState)
        }
    }
}

/** Opens [sheetState] when [state] has a sheet type to show. */
@OptIn(ExperimentalMaterialApi::class)
private suspend fun showSheet(state: MultiTypeModalBottomSheetStateImpl, sheetState: ModalBottomSheetState) {
    // contentType here is the derived visible type, so nothing opens whenever that type reports no
    // content.
    if (state.contentType != null) {
        sheetState.show()
    }
}
