/*
 * Serves three separate callbacks from one class. The secondary constructor that is used fixes
 * mode, and invoke casts the untyped fields first to fourth back to what that mode stored. A tap
 * inside the ring given by sliderRange moves progress and then signals the end. A press clears the
 * drag latch shared with BasicCircleSliderDragLambda and flags a start when it lands inside the
 * ring. Placement lays out the layers measured by BasicMarqueeTextMeasurePolicy.
 */
package tech.torravel.fitapps_compose_foundation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.Placeable
import kotlin.Pair
import kotlin.jvm.internal.Ref
import kotlin.ranges.ClosedFloatingPointRange

// Mode 0 handles a tap, mode 1 a press and mode 2 places the marquee text layers.
class BasicCircleSliderTapLambda private constructor(
    val mode: Int,
    val first: Any?,
    val second: Any?,
    val third: MutableState<*>,
    val fourth: Any?,
) : (Any?) -> Unit {
    /**
     * In tap mode, third holds the end callback state and fourth the progress callback state, the
     * reverse of the parameter order.
     */
    constructor(
        pointerInputScope: PointerInputScope,
        sliderRange: ClosedFloatingPointRange<*>,
        onProgressChangeEndState: MutableState<*>,
        onProgressChangeState: MutableState<*>,
    ) : this(0, pointerInputScope, sliderRange, onProgressChangeEndState, onProgressChangeState)

    /**
     * In press mode, the drag latch goes into fourth and the started flag into third.
     */
    constructor(
        dragStarted: Ref.BooleanRef,
        pointerInputScope: PointerInputScope,
        sliderRange: ClosedFloatingPointRange<*>,
        onProgressChangeStartedState: MutableState<*>,
    ) : this(1, pointerInputScope, sliderRange, onProgressChangeStartedState, dragStarted)

    /**
     * In placement mode, offsetState goes into third and edgesPlaceable into fourth, which are the
     * slots invoke reads them from.
     */
    constructor(
        mainPlaceable: Ref.ObjectRef<*>,
        secondaryPlaceableWithOffset: Ref.ObjectRef<*>,
        edgesPlaceable: Ref.ObjectRef<*>,
        offsetState: MutableState<*>,
    ) : this(2, mainPlaceable, secondaryPlaceableWithOffset, offsetState, edgesPlaceable)

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val offset = p1 as Offset
                val pointerInputScope = first as PointerInputScope
                // The tap's distance from the center of the input area is checked against
                // sliderRange. With a range of 80f..100f, a tap at distance 90 counts and one at
                // 50 is ignored.
                val touchDistance = offset.toCenterOffset(pointerInputScope.size).getDistance()

                @Suppress("UNCHECKED_CAST")
                val sliderRange = second as ClosedFloatingPointRange<Float>

                if (touchDistance in sliderRange) {
                    @Suppress("UNCHECKED_CAST")
                    val onProgressChangeState =
                        fourth as MutableState<(Float) -> Unit>

                    @Suppress("UNCHECKED_CAST")
                    val onProgressChangeEndState = third as MutableState<() -> Unit>

                    pointerInputScope.moveTo(
                        state = onProgressChangeState,
                        offset = offset,
                    )
                    // Runs only after moveTo, so the end notification follows the position update;
                    // taps outside the ring trigger neither call.
                    onProgressChangeEndState.value()
                }
            }

            1 -> {
                val offset = p1 as Offset
                val dragStarted = fourth as Ref.BooleanRef
                // Cleared on every press, even outside the ring, so each new gesture starts the
                // drag handler unlatched.
                dragStarted.element = false

                val pointerInputScope = first as PointerInputScope
                val touchDistance = offset.toCenterOffset(pointerInputScope.size).getDistance()

                @Suppress("UNCHECKED_CAST")
                val sliderRange = second as ClosedFloatingPointRange<Float>

                if (touchDistance in sliderRange) {
                    @Suppress("UNCHECKED_CAST")
                    val onProgressChangeStartedState = third as MutableState<Boolean>
                    // Set only for presses inside the ring, and never reset in this class.
                    onProgressChangeStartedState.value = true
                }
            }

            else -> {
                val placeableScope = p1 as Placeable.PlacementScope

                @Suppress("UNCHECKED_CAST")
                val mainPlaceable = first as Ref.ObjectRef<Placeable>

                @Suppress("UNCHECKED_CAST")
                val secondaryPlaceableWithOffset =
                    second as Ref.ObjectRef<Pair<Placeable, Int>?>

                @Suppress("UNCHECKED_CAST")
                val edgesPlaceable = fourth as Ref.ObjectRef<Placeable?>

                @Suppress("UNCHECKED_CAST")
                val offsetState = third as State<Number>

                with(placeableScope) {
                    // Only the main copy follows offsetState, and every layer sits at y = 0.
                    mainPlaceable.element.placeRelative(
                        x = offsetState.value.toInt(),
                        y = 0,
                    )

                    // Present only when the measure policy found that a second copy starts inside
                    // the container; its x was computed there.
                    secondaryPlaceableWithOffset.element?.let { (placeable1, x1) ->
                        placeable1.placeRelative(
                            x = x1,
                            y = 0,
                        )
                    }

                    // Placed last, at the origin, so the edge overlay draws above both text
                    // copies.
                    edgesPlaceable.element?.let { placeable2 ->
                        placeable2.placeRelative(
                            x = 0,
                            y = 0,
                        )
                    }
                }
            }
        }
    }
}
