/*
 * Composable body that gives ComposableSingletonsArcProgressKt.lambda11 to SurfaceKt.a, or skips
 * the call.
 */
package tech.torravel.fitapps_compose_material2.ui

import androidx.compose.material.SurfaceKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * invoke reads only its two parameters and fixed values, so every instance behaves the same; no
 * shared INSTANCE is declared.
 */
internal class ComposableSingletonsArcProgress2 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips when nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            SurfaceKt.a(null, null, Color.e, 0L, null, 0.0f, ComposableSingletonsArcProgressKt.lambda11, composer, 1573248, 59)
        }
    }
}
