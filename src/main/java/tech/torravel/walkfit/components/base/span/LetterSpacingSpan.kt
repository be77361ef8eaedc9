/*
 * Forces letter spacing to zero for its text, overriding any spacing the view sets.
 */
package tech.torravel.walkfit.components.base.span

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class LetterSpacingSpan : MetricAffectingSpan() {
    override fun updateDrawState(tp: TextPaint) {
        tp.letterSpacing = 0f
    }

    /**
     * Measuring uses the same zero spacing as drawing, so the width laid out matches the width
     * drawn.
     */
    override fun updateMeasureState(p: TextPaint) {
        p.letterSpacing = 0f
    }
}
