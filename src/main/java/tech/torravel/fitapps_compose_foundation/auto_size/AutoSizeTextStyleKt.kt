/*
 * Finds a font size at which the text fits the given width and line limit by measuring it
 * repeatedly with a text measurer. It first shrinks the size in 1sp steps until the layout no
 * longer overflows or the size reaches minSize. It then goes back one coarse step and shrinks
 * again in 0.1sp steps. Line height can be scaled in proportion to the new size, and the whole
 * result is remembered so measuring reruns only when an input key changes.
 */
package tech.torravel.fitapps_compose_foundation.auto_size

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp

@Composable
fun computeAutoSizeTextStyle(
    text: AnnotatedString,
    textStyle: TextStyle,
    maxLines: Int,
    constraints: Constraints,
    minSize: TextUnit,
    scaleLineHeight: Boolean = true,
): TextStyle {
    val startSize = if (minSize.isSpecified && minSize < textStyle.fontSize) {
        minSize
    } else textStyle.fontSize

    val textMeasurer = rememberTextMeasurer()
    // Any change to the text, the style, the line limit or the constraints reruns the full
    // measuring pass.
    return remember(scaleLineHeight, text, startSize, maxLines, textStyle, constraints) {
        var optimalTextStyle = textStyle
        var preOptimalTextStyle = textStyle
        val step = 1.sp
        // Shrink in coarse steps first, then step back and refine with a finer step.
        var optimalTextLayout = textMeasurer.measure(
            text = text,
            style = optimalTextStyle,
            maxLines = maxLines,
            constraints = constraints,
        )
        // If the text fits at full size, this loop never runs, and the original style comes back
        // unchanged.
        while (optimalTextLayout.didOverflowHeight) {
            if (optimalTextStyle.fontSize <= minSize) break
            preOptimalTextStyle = optimalTextStyle
            // Each candidate copies the original style, so attributes other than fontSize,
            // including the unscaled lineHeight, stay as given while measuring.
            optimalTextStyle = textStyle.copy(fontSize = (optimalTextStyle.fontSize.value - step.value).sp)
            optimalTextLayout = textMeasurer.measure(
                text = text,
                style = optimalTextStyle,
                maxLines = maxLines,
                constraints = constraints,
            )
        }

        // The sizes differ only when the coarse loop shrank at least once. For example, with 20sp
        // overflowing, 19sp overflowing and 18sp fitting, this restarts at 19sp and tries 18.9,
        // 18.8 and so on until one fits.
        if (preOptimalTextStyle.fontSize != optimalTextStyle.fontSize) {
            optimalTextStyle = preOptimalTextStyle
            optimalTextLayout = textMeasurer.measure(
                text = text,
                style = optimalTextStyle,
                maxLines = maxLines,
                constraints = constraints,
            )

            val smallerStep = 0.1.sp
            while (optimalTextLayout.didOverflowHeight) {
                if (optimalTextStyle.fontSize <= minSize) break
                optimalTextStyle = textStyle.copy(fontSize = (optimalTextStyle.fontSize.value - smallerStep.value).sp)
                optimalTextLayout = textMeasurer.measure(
                    text = text,
                    style = optimalTextStyle,
                    maxLines = maxLines,
                    constraints = constraints,
                )
            }
        }
        // For example, a 20sp font with a 24sp line height fitted down to 15sp gives a ratio of
        // 0.75 and a line height of 18sp. An unspecified line height is left unspecified.
        if (optimalTextStyle.fontSize != textStyle.fontSize && scaleLineHeight) {
            val scaledLineHeight = if (optimalTextStyle.lineHeight.isSpecified) {
                val ratio = optimalTextStyle.fontSize.value / textStyle.fontSize.value
                optimalTextStyle.lineHeight * ratio
            } else optimalTextStyle.lineHeight

            optimalTextStyle.copy(lineHeight = scaledLineHeight)
        } else optimalTextStyle
    }
}
