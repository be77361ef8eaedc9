/*
 * Passes a two-entry Float–Color array, a 50f-sized modifier and the floats 6f, 4f, 160.0f and
 * 220.0f to ArcProgressKt.GradientArcProgress unless skipped.
 */
package tech.torravel.fitapps_compose_material2.ui

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt

internal class ComposableSingletonsArcProgress7 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips when nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val colors = arrayOf(Pair(0.0f, Color(ColorKt.d(4294948719L))), Pair(1.0f, Color(ColorKt.d(4292627275L))))
            val color = Color.c
            // Compared with ComposableSingletonsArcProgress11, the second argument is 0.5f, there
            // is no PaddingKt.f step, 6f and 4f replace the two zeros, and the ints are 1797552, 6
            // and 896.
            ArcProgressKt.GradientArcProgress(colors, 0.5f, SizeKt.t(Modifier.Companion, 50f), 6f, 4f, 160.0f, 220.0f, 0L, 0.0f, 0.0f, color, composer, 1797552, 6, 896)
        }
    }

    companion object {
        @JvmField
        val INSTANCE = ComposableSingletonsArcProgress7()
    }
}
