/*
 * Composable body that passes ComposableSingletonsArcProgressKt.lambda15 to SurfaceKt.a as its
 * lambda, or skips.
 */
package tech.torravel.fitapps_compose_material2.ui

import androidx.compose.material.SurfaceKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

internal class ComposableSingletonsArcProgress4 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips when nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Apart from Color.e, the first six arguments are nulls, 0L and 0.0f; lambda15 follows
            // them.
            SurfaceKt.a(null, null, Color.e, 0L, null, 0.0f, ComposableSingletonsArcProgressKt.lambda15, composer, 1573248, 59)
        }
    }
}
