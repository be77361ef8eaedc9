/*
 * Captures the arguments of a WorkoutInfoList or MapScreen call in untyped slots and replays that
 * call when invoked as a composable. Each constructor fixes which value lands in which slot, and
 * invoke() casts the slots back by the same positions. Reordering slots in a constructor without
 * changing the matching casts makes invoke() fail at runtime with a ClassCastException.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.components_compose.model.LazyLayoutKeyItem
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.features.free_walk.ui.tracker.components.MapScreen
import tech.torravel.walkfit.features.free_walk.ui.tracker.model.FreeWalkTrackerState

// Restart lambda shared by WorkoutInfoList (mode 0) and MapScreen (mode 1).
class ComposeScreenLambda private constructor(
    val mode: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val modifier: Modifier,
    val fourth: Any?,
    val content: Any,
) {

    /**
     * Mode 0: items, key selector, units and optional padding fill first, second, third and
     * fourth, and the item content lambda goes in content.
     */
    constructor(
        items: PersistentList<*>,
        itemKey: Function1<*, *>,
        units: Units,
        modifier: Modifier,
        contentPadding: PaddingValues?,
        itemContent: @Composable WorkoutInfoListItemsScope.(LazyLayoutKeyItem) -> Unit,
    ) : this(0, items, itemKey, units, modifier, contentPadding, itemContent)

    /**
     * Mode 1 stores callbacks out of parameter order: onProvideLocationClick goes to third,
     * onCurrentPositionClick to fourth, and the two-argument camera callback to content, matching
     * the casts in invoke().
     */
    constructor(
        data: FreeWalkTrackerState.Data.Screen.MapScreen,
        mainGoalContentPaddings: PaddingValues,
        onProvideLocationClick: Function0<Unit>,
        onCurrentPositionClick: Function0<Unit>,
        onCameraInteract: Function2<*, *, *>,
        modifier: Modifier,
    ) : this(1, data, mainGoalContentPaddings, onProvideLocationClick, modifier, onCurrentPositionClick, onCameraInteract)

    /**
     * The constructors accept wildcard types that are cast to concrete generic types here. Those
     * casts are unchecked, so a wrong element or argument type shows up only when the callee uses
     * the value.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Any mode other than 0 goes to MapScreen.
        when (mode) {
            // A null contentPadding falls back to zero padding, so mode 0 callers may omit it.
            0 -> WorkoutInfoList(
                first as PersistentList<LazyLayoutKeyItem>,
                second as Function1<LazyLayoutKeyItem, Any>,
                third as Units,
                modifier,
                fourth as PaddingValues? ?: PaddingValues(0.dp),
                content as @Composable WorkoutInfoListItemsScope.(LazyLayoutKeyItem) -> Unit,
            )

            else -> MapScreen(
                first as FreeWalkTrackerState.Data.Screen.MapScreen,
                second as PaddingValues,
                third as Function0<Unit>,
                fourth as Function0<Unit>,
                content as Function2<Any?, Any?, Unit>,
                modifier,
            )
        }
    }
}
