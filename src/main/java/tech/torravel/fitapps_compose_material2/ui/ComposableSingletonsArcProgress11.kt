/*
 * Passes a two-entry Float–Color array and a padded, sized modifier to
 * ArcProgressKt.GradientArcProgress whenever invoke is not skipped.
 */
package tech.torravel.fitapps_compose_material2.ui

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt

internal class ComposableSingletonsArcProgress11 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips when nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The array is rebuilt on every invoke that is not skipped; its Float keys 0.0f and
            // 1.0f sit at the two ends of the 0–1 range.
            val colors = arrayOf(Pair(0.0f, Color(ColorKt.d(4294948719L))), Pair(1.0f, Color(ColorKt.d(4292627275L))))
            val color = Color.c
            // Modifier order matters here: PaddingKt.f is applied to Modifier.Companion first, and
            // SizeKt.t wraps that result.
            ArcProgressKt.GradientArcProgress(colors, 1.001f, SizeKt.t(PaddingKt.f(Modifier.Companion, 8f), 50f), 0.0f, 0.0f, 160.0f, 220.0f, 0L, 0.0f, 0.0f, color, composer, 1769904, 6, 920)
        }
    }

    companion object {
        @JvmField
        val INSTANCE = ComposableSingletonsArcProgress11()
    }
}
