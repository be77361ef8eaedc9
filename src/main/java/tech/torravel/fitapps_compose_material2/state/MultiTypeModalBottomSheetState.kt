package tech.torravel.fitapps_compose_material2.state

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Immutable

@Immutable
interface MultiTypeModalBottomSheetState<T> {
    val sheetState: ModalBottomSheetState
    val contentType: T?

    fun show(bottomSheetType: T?, onComplete: (suspend () -> Unit)?)
    fun hide(reason: HideReason = HideReason.Unknown, onComplete: (suspend () -> Unit)? = null)

    enum class HideReason { Swipe, Unknown, BackClick }
}
