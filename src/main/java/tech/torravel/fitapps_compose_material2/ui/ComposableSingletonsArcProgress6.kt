/*
 * Composable body that passes ComposableSingletonsArcProgressKt.lambda19 to SurfaceKt.a unless the
 * composer skips.
 */
package tech.torravel.fitapps_compose_material2.ui

import androidx.compose.material.SurfaceKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

internal class ComposableSingletonsArcProgress6 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips when nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            // Skipping keeps the output from the last composition; neither SurfaceKt.a nor
            // lambda19 runs.
            composer.skipToGroupEnd()
        } else {
            SurfaceKt.a(null, null, Color.e, 0L, null, 0.0f, ComposableSingletonsArcProgressKt.lambda19, composer, 1573248, 59)
        }
    }
}
