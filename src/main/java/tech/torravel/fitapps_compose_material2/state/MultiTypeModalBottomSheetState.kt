/*
 * Declares the contract for one modal bottom sheet that shows different content kinds: show and
 * hide take an optional suspend callback, and hide also records why.
 */
package tech.torravel.fitapps_compose_material2.state

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Immutable

@Immutable
interface MultiTypeModalBottomSheetState {
    val sheetState: ModalBottomSheetState
    val contentType: Any?

    fun show(bottomSheetType: Any?, onComplete: (suspend () -> Unit)? = null)
    fun hide(reason: HideReason = HideReason.Unknown, onComplete: (suspend () -> Unit)? = null)

    enum class HideReason { Swipe, Unknown, BackClick }
}
