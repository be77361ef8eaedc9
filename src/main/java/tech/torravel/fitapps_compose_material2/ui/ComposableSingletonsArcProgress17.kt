/*
 * Composable body that forwards ComposableSingletonsArcProgressKt.lambda5 to SurfaceKt.a, or skips
 * to the group end.
 */
package tech.torravel.fitapps_compose_material2.ui

import androidx.compose.material.SurfaceKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * The class declares no companion INSTANCE, so using it as a Function2 requires constructing a new
 * object.
 */
internal class ComposableSingletonsArcProgress17 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips when nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            SurfaceKt.a(null, null, Color.e, 0L, null, 0.0f, ComposableSingletonsArcProgressKt.lambda5, composer, 1573248, 59)
        }
    }
}
