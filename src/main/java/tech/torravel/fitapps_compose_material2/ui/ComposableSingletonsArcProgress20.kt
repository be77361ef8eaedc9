/*
 * Holds one ArcProgressKt.ArcProgress call with first argument 1.0f, and 160.0f and 220.0f as its
 * fourth and fifth arguments.
 */
package tech.torravel.fitapps_compose_material2.ui

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ComposableSingletonsArcProgress20 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips when nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // This call matches ComposableSingletonsArcProgress16, including the ints 1769526 and
            // 3996, except for the first argument, which is 1.0f here and 0.5f there.
            ArcProgressKt.ArcProgress(1.0f, 0.0f, 0.0f, 160.0f, 220.0f, 0.0f, 0.0f, 0.0f, 1769526, 0, 3996, 0L, 0L, 0L, composer, SizeKt.t(Modifier.Companion, 50f))
        }
    }

    companion object {
        @JvmField
        val INSTANCE = ComposableSingletonsArcProgress20()
    }
}
