/*
 * Derives a shape from MaterialTheme.b(composer).b by passing CornerSizeKt.a() only for bottomEnd
 * and bottomStart. The two top corners are therefore not overridden by this call.
 */
package tech.torravel.walkfit.ui.history.calendar

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSizeKt
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer

internal object HistoryCalendarShape : (Composer, Int) -> CornerBasedShape {
    override fun invoke(composer: Composer, unused: Int): CornerBasedShape {
        composer.e(-230385625)
        MaterialTheme.b(composer)
        val shape = MaterialTheme.b(composer).b.c(
            bottomEnd = CornerSizeKt.a(),
            bottomStart = CornerSizeKt.a()
        )
        composer.I()
        return shape
    }
}
