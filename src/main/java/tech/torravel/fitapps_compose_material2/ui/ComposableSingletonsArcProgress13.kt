/*
 * Composable body that passes ComposableSingletonsArcProgressKt.lambda31 to SurfaceKt.a, skipping
 * the call when the composer permits.
 */
package tech.torravel.fitapps_compose_material2.ui

import androidx.compose.material.SurfaceKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

internal class ComposableSingletonsArcProgress13 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips when nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only the lambda field differs between these SurfaceKt.a wrappers; the nulls, Color.e
            // and the ints 1573248 and 59 repeat unchanged.
            SurfaceKt.a(null, null, Color.e, 0L, null, 0.0f, ComposableSingletonsArcProgressKt.lambda31, composer, 1573248, 59)
        }
    }
}
