/*
 * Asks the modal bottom sheet to hide and gives it a callback that sends the retry event held by a
 * NetworkError or UnknownError sheet type.
 */
package tech.torravel.walkfit.ui.start

import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.walkfit.ui.start.model.StartUiEvent

class BottomSheetErrorAction(
    private val bottomSheetState: MultiTypeModalBottomSheetState,
    private val onNewEvent: (StartUiEvent) -> Unit,
    private val errorType: StartBottomSheetType,
) : () -> Unit {
    override fun invoke() {
        bottomSheetState.hide {
            // Any other sheet type sends no event, so the action only closes the sheet.
            when (errorType) {
                is StartBottomSheetType.NetworkError -> onNewEvent(errorType.tryAgainEvent)
                is StartBottomSheetType.UnknownError -> onNewEvent(errorType.tryAgainEvent)
                else -> Unit
            }
        }
    }
}
