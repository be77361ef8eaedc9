/*
 * Drives one modal bottom sheet whose content kind is chosen per call: show and hide both go
 * through updateType, which stores the requested type and animates sheetState in the given scope
 * only when the sheet must open or close. The type reported to callers is derived from the sheet's
 * animation values, so it turns null only once the sheet has settled hidden.
 */
package tech.torravel.fitapps_compose_material2.state

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Immutable
@OptIn(ExperimentalMaterialApi::class)
internal class MultiTypeModalBottomSheetStateImpl(
    override val sheetState: ModalBottomSheetState,
    private val bottomSheetTypeState: MutableState<Any?>,
    private val contentTypeState: State<Any?>,
    private val coroutineScope: CoroutineScope,
) : MultiTypeModalBottomSheetState {

    /**
     * Each hide() call sets this, and show() leaves it unchanged; it starts as Swipe.
     */
    var hideReason: MultiTypeModalBottomSheetState.HideReason = MultiTypeModalBottomSheetState.HideReason.Swipe

    // No content while the sheet is hidden and not moving towards another value
    private val visibleContentType: State<Any?> = derivedStateOf {
        if (sheetState.currentValue == ModalBottomSheetValue.Hidden
            && sheetState.targetValue == ModalBottomSheetValue.Hidden
        ) {
            null
        } else {
            contentTypeState.value
        }
    }

    override val contentType: Any?
        get() = visibleContentType.value

    override fun show(bottomSheetType: Any?, onComplete: (suspend () -> Unit)?) {
        updateType(bottomSheetType, onComplete)
    }

    override fun hide(reason: MultiTypeModalBottomSheetState.HideReason, onComplete: (suspend () -> Unit)?) {
        hideReason = reason
        updateType(null, onComplete)
    }

    private fun updateType(type: Any?, onComplete: (suspend () -> Unit)?) {
        // This is true only when exactly one of type and contentType is null. Swapping one
        // non-null type for another, such as A to B, changes the content without animating.
        val changeVisibility = if (type == null && contentType != null) {
            true
        } else if (type != null && contentType == null) {
            true
        } else if (type == null && contentType == null) {
            false
        } else {
            false
        }

        bottomSheetTypeState.value = type

        // onComplete runs after the show or hide animation returns. When visibility does not
        // change, it runs straight away in the coroutine.
        coroutineScope.launch {
            if (changeVisibility) {
                if (type == null) {
                    sheetState.hide()
                } else {
                    sheetState.show()
                }
            }
            onComplete?.invoke()
        }
    }
}
