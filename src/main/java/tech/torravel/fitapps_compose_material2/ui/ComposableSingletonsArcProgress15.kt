/*
 * Composable body that runs SurfaceKt.a with ComposableSingletonsArcProgressKt.lambda35 as its
 * lambda argument, or skips.
 */
package tech.torravel.fitapps_compose_material2.ui

import androidx.compose.material.SurfaceKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

internal class ComposableSingletonsArcProgress15 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips when nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            // Skipping leaves the earlier output in place; neither SurfaceKt.a nor lambda35 is
            // invoked on this path.
            composer.skipToGroupEnd()
        } else {
            SurfaceKt.a(null, null, Color.e, 0L, null, 0.0f, ComposableSingletonsArcProgressKt.lambda35, composer, 1573248, 59)
        }
    }
}
