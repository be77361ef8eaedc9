/*
 * Styles a character range of an AnnotatedString being built, choosing the style by kind; it is
 * called as a two-argument function with the range's start and end offsets.
 */
package tech.torravel.walkfit.features.home.ui.home.components

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

class SpanStyleLambda(private val builder: AnnotatedString.Builder, private val kind: Int) :
    Function2<Int, Int, Unit> {
    override fun invoke(arg1: Int, arg2: Int) {
        when (kind) {
            0 -> {
                // Kind 0 combines bold with underline over the range from arg1 inclusive to arg2
                // exclusive.
                builder.addStyle(SpanStyle(fontWeight = FontWeight.Bold, textDecoration = TextDecoration.Underline), arg1, arg2)
                // Only kind 0 also marks the same range with the "action" tag; all other kinds only
                // add a style.
                builder.addStringAnnotation("action", "", arg1, arg2)
            }

            // Kinds 1, 2 and every other value add the same bold-only style, so they differ only
            // in the kind number.
            1 -> builder.addStyle(SpanStyle(fontWeight = FontWeight.Bold), arg1, arg2)
            2 -> builder.addStyle(SpanStyle(fontWeight = FontWeight.Bold), arg1, arg2)
            else -> builder.addStyle(SpanStyle(fontWeight = FontWeight.Bold), arg1, arg2)
        }
    }
}
