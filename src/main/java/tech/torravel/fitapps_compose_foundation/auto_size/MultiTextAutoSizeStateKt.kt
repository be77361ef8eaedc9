/*
 * Fits each text on its own to a single line and records the result in the shared state. It then
 * returns the group's smallest style. rememberMultiTextAutoSizeState builds that shared state.
 */
package tech.torravel.fitapps_compose_foundation.auto_size

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

@Composable
fun MultiTextAutoSizeState.rememberAutoSizeTextStyle(
    text: String,
    constraints: Constraints,
    scaleLineHeight: Boolean = true,
): TextStyle {
    // The receiver must come from rememberMultiTextAutoSizeState. Any other implementation fails
    // this cast.
    this as MultiTextAutoSizeStateImpl
    val annotatedString = remember(text) { AnnotatedString(text) }
    val textStyle = computeAutoSizeTextStyle(
        text = annotatedString,
        textStyle = originTextStyle,
        maxLines = 1,
        constraints = constraints,
        minSize = minSize,
        scaleLineHeight = scaleLineHeight,
    )

    // Registers this text's fitted style and removes it on dispose or when the text or its style
    // changes.
    DisposableEffect(text, textStyle) {
        textStyles[text] = textStyle
        onDispose { textStyles.remove(text) }
    }

    // The effect registers after composition, so a first call can return the style from before
    // this text was added. The map change then triggers a recomposition with the updated minimum.
    return autoSizeStyle.value
}

@Composable
fun rememberMultiTextAutoSizeState(
    textStyle: TextStyle,
    minSize: TextUnit = 10.sp,
): MultiTextAutoSizeState = remember(textStyle) {
    MultiTextAutoSizeStateImpl(
        originTextStyle = textStyle,
        minSize = minSize
    )
}
