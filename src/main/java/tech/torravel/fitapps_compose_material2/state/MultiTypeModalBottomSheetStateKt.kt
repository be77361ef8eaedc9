/*
 * Builds a remembered holder that pairs a Material modal bottom sheet with a content-type value of
 * any type. The sheet starts hidden and skips the half-expanded step. The content type can survive
 * saved-instance restore through a caller-supplied saver. Changes to the type feed a flow of
 * non-null values that is exposed as State, so the last shown type is still readable after the
 * sheet closes. A back handler and a launched effect share the holder's mutable hideReason to
 * decide when onHide fires and with which reason.
 */
package tech.torravel.fitapps_compose_material2.state

import androidx.activity.compose.BackHandler
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
public fun rememberMultiTypeModalBottomSheetState(
    onHide: ((contentType: Any?, hideReason: MultiTypeModalBottomSheetState.HideReason) -> Unit)? = null,
    saver: Saver<MutableState<Any?>, out Any>? = null,
): MultiTypeModalBottomSheetState {
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )
    // The type is only kept across recreation when a saver is given; otherwise it resets to null.
    val contentType = if (saver != null) {
        rememberSaveable(saver = saver) { mutableStateOf<Any?>(null) }
    } else {
        remember { mutableStateOf<Any?>(null) }
    }
    val snapshotFlow = remember {
        snapshotFlow { contentType.value }
                .filterNotNull()
    }
    // Starts from the current type, which may be null; after that only non-null types arrive, so
    // this state keeps the last type even after contentType is cleared.
    val flow = snapshotFlow.collectAsState(initial = contentType.value)
    val scope = rememberCoroutineScope()

    // Remembered without keys, so it keeps the first sheet state, type state and scope for the
    // whole composition.
    val multiTypeModalBottomSheetState = remember {
        MultiTypeModalBottomSheetStateImpl(
            sheetState = modalBottomSheetState,
            bottomSheetTypeState = contentType,
            contentTypeState = flow,
            coroutineScope = scope,
        )
    }
    // Back presses are only intercepted while the sheet is visible; BackClick is set before hide()
    // so the hide collector reports it.
    if (modalBottomSheetState.isVisible) {
        BackHandler {
            scope.launch {
                multiTypeModalBottomSheetState.hideReason = MultiTypeModalBottomSheetState.HideReason.BackClick
                modalBottomSheetState.hide()
            }
        }
    }

    val currentValueFlow = remember {
        snapshotFlow { modalBottomSheetState.currentValue }
    }
    val targetValueFlow = remember {
        snapshotFlow { modalBottomSheetState.targetValue }
    }
    // Lets the single launched effect call the newest onHide without restarting.
    val currentOnHide = rememberUpdatedState(onHide)
    // Reports the shown content type once the sheet becomes hidden, then resets the reason to Swipe
    LaunchedEffect(key1 = Unit) {
        // For example, after type A is shown and the sheet settles hidden, currentValue becomes
        // Hidden, A is taken, and the target is already Hidden, so onHide receives A once.
        currentValueFlow.filter { currentValue -> currentValue == ModalBottomSheetValue.Hidden }
                .map { flow.value }
                .filterNotNull()
                .flatMapLatest { type ->
                    targetValueFlow
                            .filter { targetValue -> targetValue == ModalBottomSheetValue.Hidden }
                            .map { type }
                }.collect { type ->
                    currentOnHide.value?.invoke(type, multiTypeModalBottomSheetState.hideReason)
                    // Any later hide not started by back is therefore reported as Swipe.
                    multiTypeModalBottomSheetState.hideReason =
                        MultiTypeModalBottomSheetState.HideReason.Swipe
                }
    }

    return multiTypeModalBottomSheetState
}
