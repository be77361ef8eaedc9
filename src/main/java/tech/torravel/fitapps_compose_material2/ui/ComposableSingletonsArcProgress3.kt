/*
 * Holds one ArcProgressKt.ArcProgress call that combines 1.5f, 6f and 0.7f with 160.0f and 220.0f
 * on a 50f-sized modifier.
 */
package tech.torravel.fitapps_compose_material2.ui

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ComposableSingletonsArcProgress3 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips when nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Unlike ComposableSingletonsArcProgress22, this modifier has no AspectRatioKt.a step,
            // and the ints are 807076278 and 3480.
            ArcProgressKt.ArcProgress(1.5f, 6f, 0.0f, 160.0f, 220.0f, 0.0f, 0.7f, 0.0f, 807076278, 0, 3480, 0L, 0L, 0L, composer, SizeKt.t(Modifier.Companion, 50f))
        }
    }

    companion object {
        @JvmField
        val INSTANCE = ComposableSingletonsArcProgress3()
    }
}
