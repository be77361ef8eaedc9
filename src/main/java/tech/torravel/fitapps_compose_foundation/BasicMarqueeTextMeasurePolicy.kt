/*
 * Measures a marquee text by subcomposing up to three layers and hands their placement to
 * BasicCircleSliderTapLambda in placement mode through Ref cells. The main text is first measured
 * with unbounded width. Text that fits is re-measured as the secondary layer inside the
 * constraints, and textLayoutInfoState is cleared. Wider text publishes a TextLayoutInfo, may add
 * a trailing second copy and adds an edge gradient layer. The layout always takes the full maximum
 * width and the text's height.
 */
package tech.torravel.fitapps_compose_foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.Pair
import kotlin.jvm.internal.Ref

class BasicMarqueeTextMeasurePolicy(
    val textLayoutInfoState: MutableState<TextLayoutInfo?>,
    val createText: @Composable () -> Unit,
    val offsetState: MutableState<Int>,
    val gradientColor: Long,
    val gradientWidth: Float,
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    override fun invoke(subcomposeScope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        // Unbounded width lets the main text report its full width for the fit test below.
        val infiniteWidthConstraints = constraints.copy(maxWidth = Int.MAX_VALUE)

        val mainText = Ref.ObjectRef<Placeable>()
        val textPlaceable = subcomposeScope.subcompose(MarqueeLayers.MainText) {
            BasicMarqueeTextMainContent(createText = createText)
        }.first().measure(infiniteWidthConstraints)
        mainText.element = textPlaceable

        val edgesPlaceable = Ref.ObjectRef<Placeable?>()
        val secondTextPlaceableWithOffset = Ref.ObjectRef<Pair<Placeable, Int>?>()

        if (textPlaceable.width <= constraints.maxWidth) {
            // When the text fits, this measurement replaces the unbounded one as the layer that
            // gets placed and whose height sizes the layout.
            mainText.element = subcomposeScope.subcompose(MarqueeLayers.SecondaryText) {
                BasicMarqueeTextSecondaryContent(createText = createText)
            }.first().measure(constraints)
            textLayoutInfoState.value = null
        } else {
            // set parameters while for second text creating
            val contentOffset = constraints.maxWidth * 2 / 3
            textLayoutInfoState.value =
                TextLayoutInfo(
                    shift = mainText.element.width + contentOffset,
                    containerEndX = constraints.maxWidth,
                )

            // create second text if it can be shown
            val secondTextX = offsetState.value + mainText.element.width + contentOffset
            if (constraints.maxWidth - secondTextX > 0) {
                val textPlaceable2 = subcomposeScope.subcompose(MarqueeLayers.SecondaryText) {
                    BasicMarqueeTextSecondaryContent(createText = createText)
                }.first().measure(infiniteWidthConstraints)
                secondTextPlaceableWithOffset.element = textPlaceable2 to secondTextX
            }

            // create gradients from edges
            val gradientsMeasurable = subcomposeScope.subcompose(MarqueeLayers.EdgesGradient) {
                BasicMarqueeTextEdgesContent(
                    gradientColor = gradientColor,
                    gradientWidth = gradientWidth,
                    offsetState = offsetState,
                )
            }.first()
            // The gradient layer keeps the incoming width limits, but its height is capped at the
            // main text's height.
            edgesPlaceable.element = gradientsMeasurable.measure(
                constraints.copy(maxHeight = mainText.element.height)
            )
        }

        // Placement runs later and reads the Ref cells filled above; a null secondary or edge cell
        // means that layer is skipped.
        return subcomposeScope.layout(
            width = constraints.maxWidth,
            height = mainText.element.height,
            placementBlock = BasicCircleSliderTapLambda(
                mainText,
                secondTextPlaceableWithOffset,
                edgesPlaceable,
                offsetState,
            ),
        )
    }
}
