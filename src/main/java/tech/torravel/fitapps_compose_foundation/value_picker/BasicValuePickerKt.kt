/*
 * Renders a vertical, scrollable value picker on a Canvas: it resolves the text and postfix
 * colours, then builds a ValuePickerDrawInfoProvider from the measured size and the picker state.
 * Two producers recompute the per-item text layout and the postfix placement whenever the scroll
 * offset or the measured items change. The Canvas draws their latest results, and its gestures
 * feed scroll and tap input back into the same ValuePickerStateImpl. Optional top and bottom slots
 * are stacked over the centre item's band.
 */
package tech.torravel.fitapps_compose_foundation.value_picker

import android.util.Size
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.isUnspecified
import kotlinx.coroutines.launch
import tech.torravel.fitapps_compose_core.extensions.toPx
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect

/**
 * The state argument must really be a ValuePickerStateImpl, because it is cast below and any other
 * ValuePickerState implementation throws ClassCastException on first composition.
 */
@Composable
public fun BasicValuePicker(
    state: ValuePickerState<*>,
    textStyle: TextStyle,
    modifier: Modifier,
    contentPadding: PaddingValues,
    backgroundColor: Color,
    textColor: Color,
    selectedTextColor: Color,
    highlightColor: Color,
    highlightSpacing: Float,
    postfix: ValuePickerPostfix?,
    horizontalAlignment: Alignment.Horizontal,
    topContent: (@Composable BoxScope.() -> Unit)?,
    bottomContent: (@Composable BoxScope.() -> Unit)?,
) {
    // When the style carries no colour, backgroundColor is used as the text colour, and the
    // remembered result is keyed only on textStyle.
    val resultTextStyle = remember(textStyle) {
        textStyle.color.takeIf { it != Color.Unspecified }
            ?.let {
                textStyle
            }
            ?: textStyle.copy(
                color = backgroundColor
            )
    }

    // The same colour fallback is applied to the postfix's own style, and a null postfix stays
    // null.
    val resultPostfix = remember(postfix) {
        postfix?.let {
            it.takeIf { current ->
                current.textStyle.color != Color.Unspecified
            } ?: it.copy(
                textStyle = it.textStyle.copy(
                    color = backgroundColor
                )
            )
        }
    }

    // Unspecified item and selected colours both fall back to the resolved style colour, so with
    // all three unspecified every item is drawn in backgroundColor.
    val resultTextColor = if (textColor != Color.Unspecified) textColor else resultTextStyle.color

    val resultSelectedTextColor =
        if (selectedTextColor != Color.Unspecified) selectedTextColor else resultTextStyle.color

    // The cast exposes the implementation-only members used below: itemHeight, scrollOffset and
    // scrollableState.
    val valueState = remember(state) { state as ValuePickerStateImpl<*> }

    BoxWithConstraints(
        modifier = modifier
            .semantics {
                ValuePickerSemanticsHandler(valueState, 0).invoke(this)
            }
    ) {
        // These pixel bounds are keys of the provider below, so a change in constraints rebuilds
        // the whole draw setup.
        val maxWidthPx = maxWidth.toPx()
        val maxHeightPx = maxHeight.toPx()
        val density = LocalDensity.current
        val context = LocalContext.current
        val coroutineScope = rememberCoroutineScope()
        val drawInfoProvider = remember(
            maxHeightPx,
            maxWidthPx,
            valueState
        ) {
            // Text inside the selection band takes the selected colour, outside it the item colour;
            // items the validator rejects take highlightColor.
            ValuePickerDrawInfoProvider(
                context,
                maxWidthPx,
                maxHeightPx,
                resultTextStyle.copy(color = resultSelectedTextColor),
                resultTextColor,
                highlightColor,
                density,
                resultTextStyle.fontSize,
                highlightSpacing,
                horizontalAlignment,
                contentPadding,
                valueState,
                coroutineScope,
                resultPostfix
            )
        }

        // The top slot is drawn before the Canvas, so it sits beneath the drawn text, one item
        // high and centred vertically.
        topContent?.let { content ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(with(density) { valueState.itemHeight.toDp() })
                    .align(Alignment.Center)
            ) {
                content()
            }
        }

        // This scrollable state is also the one attached to the Canvas below, so drags and flings
        // move the same offset that the snap action corrects.
        val scrollableState = valueState.scrollableState
        // Keyed on isScrollInProgress, the block snaps the list to an item through
        // ValuePickerSnapToItemAction.
        SideKeyEffect(scrollableState.isScrollInProgress) {
            ValuePickerSnapToItemAction(
                scrollableState = scrollableState,
                state = valueState,
            ).invoke()
        }

        // In inspection mode the text layout is computed up front so previews render without the producer.
        val isInspectionMode = LocalInspectionMode.current
        val initialDrawTextInfoList = remember(isInspectionMode) {
            if (isInspectionMode) drawInfoProvider.createTextDrawInfoList() else emptyList()
        }
        // Each new scrollOffset or provider restarts this producer, so the layout is rebuilt for
        // every scroll step. Outside inspection mode, the empty initial list means nothing is
        // drawn before the first run.
        val drawTextInfoListState = produceState(
            initialValue = initialDrawTextInfoList,
            key1 = valueState.scrollOffset,
            key2 = drawInfoProvider
        ) {
            value = drawInfoProvider.createTextDrawInfoList()
        }

        // In inspection mode the postfix is placed at once when the item sizes are already
        // measured; otherwise the producer below places it.
        val initialPostfixDrawInfo = remember(isInspectionMode) {
            if (isInspectionMode) drawInfoProvider.postfixDrawInfo() else null
        }
        // Reading the provider's measured maximum item here makes it a key, so the postfix is
        // placed again once the item sizes are known or change.
        val maxItemInfo = drawInfoProvider.maxItemInfo.value
        val postfixDrawInfoState = produceState(
            initialValue = initialPostfixDrawInfo,
            key1 = resultPostfix,
            key2 = maxItemInfo,
            key3 = drawInfoProvider
        ) {
            value = drawInfoProvider.postfixDrawInfo()
        }

        // This scope is separate from the provider's and is cancelled when the picker leaves
        // composition, which also cancels any tap animation still running.
        val tapCoroutineScope = rememberCoroutineScope()
        val interactionSource = remember { MutableInteractionSource() }
        Canvas(
            modifier = Modifier
                .matchParentSize()
                .scrollable(
                    state = scrollableState,
                    orientation = Orientation.Vertical,
                    flingBehavior = ScrollableDefaults.flingBehavior()
                )
                .pointerInput(interactionSource) {
                    // The pointerInput key is a remembered source that never changes, so this
                    // detector is not restarted on recomposition.
                    detectTapGestures { offset ->
                        tapCoroutineScope.launch {
                            // A tap outside the centered item moves the selection one step toward the tap.
                            val textHeight = if (resultTextStyle.lineHeight.isUnspecified) {
                                resultTextStyle.fontSize
                            } else {
                                resultTextStyle.lineHeight
                            }
                            val textHeightPx = textHeight.toPx()
                            // Worked case: with a height of 300 px and a 40 px text height, the
                            // centre band is 130 to 170. A tap at y=200 lies below it and below
                            // 150, so the index goes up by one. A tap at y=100 lowers it by one,
                            // and a tap at y=150 does nothing.
                            val markCenterTopPx = size.height / 2f - textHeightPx / 2
                            val markCenterBottomPx = size.height / 2f + textHeightPx / 2
                            val dy = offset.y
                            if (dy !in markCenterTopPx..markCenterBottomPx) {
                                val nextValue = if (dy > size.height / 2f) {
                                    state.currentIndex + 1
                                } else {
                                    state.currentIndex - 1
                                }
                                // The index is not bounded here, so at the first or last item the
                                // adjacent index is passed on as is.
                                state.animateScrollToIndex(
                                    nextValue,
                                    spring()
                                )
                            }
                        }
                    }
                }
        ) {
            // The draw uses whatever the two producers last published, so a frame can show a
            // layout one offset step behind.
            drawInfoProvider.draw(this, drawTextInfoListState.value, postfixDrawInfoState.value)
        }

        // The bottom slot is composed after the Canvas, so it is drawn over the text in the same
        // centred, one-item-high band.
        bottomContent?.let { content ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(with(density) { valueState.itemHeight.toDp() })
                    .align(Alignment.Center)
            ) {
                content()
            }
        }
    }
}
