/*
 * Passes a two-entry Float–Color array, a sized modifier and the floats -90.0f and 360.0f to
 * ArcProgressKt.GradientArcProgress unless invoke is skipped.
 */
package tech.torravel.fitapps_compose_material2.ui

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt

internal class ComposableSingletonsArcProgress14 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips when nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val colors = arrayOf(Pair(0.0f, Color(ColorKt.d(4294948719L))), Pair(1.0f, Color(ColorKt.d(4292627275L))))
            val color = Color.c
            // Compared with ComposableSingletonsArcProgress11, this call uses 1.6f instead of
            // 1.001f, drops the PaddingKt.f step, and passes -90.0f and 360.0f where that one
            // passes 160.0f and 220.0f.
            ArcProgressKt.GradientArcProgress(colors, 1.6f, SizeKt.t(Modifier.Companion, 50f), 0.0f, 0.0f, -90.0f, 360.0f, 0L, 0.0f, 0.0f, color, composer, 1573296, 6, 920)
        }
    }

    companion object {
        @JvmField
        val INSTANCE = ComposableSingletonsArcProgress14()
    }
}
