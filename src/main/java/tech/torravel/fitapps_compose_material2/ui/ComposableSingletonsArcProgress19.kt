/*
 * Composable body that supplies ComposableSingletonsArcProgressKt.lambda9 to SurfaceKt.a unless
 * the composer skips this group.
 */
package tech.torravel.fitapps_compose_material2.ui

import androidx.compose.material.SurfaceKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

internal class ComposableSingletonsArcProgress19 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips when nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Every other argument is a fixed literal or null, so each composition of this body
            // makes the same call.
            SurfaceKt.a(null, null, Color.e, 0L, null, 0.0f, ComposableSingletonsArcProgressKt.lambda9, composer, 1573248, 59)
        }
    }
}
