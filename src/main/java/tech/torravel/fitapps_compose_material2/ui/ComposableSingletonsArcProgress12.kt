/*
 * Composable body that hands ComposableSingletonsArcProgressKt.lambda3 to SurfaceKt.a as its
 * lambda argument unless the composer skips.
 */
package tech.torravel.fitapps_compose_material2.ui

import androidx.compose.material.SurfaceKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * No companion INSTANCE is declared here, so using this body as a Function2 requires constructing
 * the class.
 */
internal class ComposableSingletonsArcProgress12 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips when nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            SurfaceKt.a(null, null, Color.e, 0L, null, 0.0f, ComposableSingletonsArcProgressKt.lambda3, composer, 1573248, 59)
        }
    }
}
