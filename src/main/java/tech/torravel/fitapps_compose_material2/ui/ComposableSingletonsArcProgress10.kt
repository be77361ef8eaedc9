/*
 * Composable body that passes the lambda ComposableSingletonsArcProgressKt.lambda27 to
 * SurfaceKt.a, or skips when the composer allows it.
 */
package tech.torravel.fitapps_compose_material2.ui

import androidx.compose.material.SurfaceKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

internal class ComposableSingletonsArcProgress10 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips when nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            // On this path SurfaceKt.a is not called, so lambda27 does not run in this
            // recomposition.
            composer.skipToGroupEnd()
        } else {
            SurfaceKt.a(null, null, Color.e, 0L, null, 0.0f, ComposableSingletonsArcProgressKt.lambda27, composer, 1573248, 59)
        }
    }
}
