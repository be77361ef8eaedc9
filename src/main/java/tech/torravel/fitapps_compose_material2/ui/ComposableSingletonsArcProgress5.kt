/*
 * Holds one ArcProgressKt.ArcProgress call with first argument 0.6f, 160.0f and 220.0f as its
 * fourth and fifth arguments, and 4f as its eighth.
 */
package tech.torravel.fitapps_compose_material2.ui

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ComposableSingletonsArcProgress5 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips when nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The second int argument is 48 and the third is 1948, where
            // ComposableSingletonsArcProgress16 passes 0 and 3996 with a zero eighth argument.
            ArcProgressKt.ArcProgress(0.6f, 0.0f, 0.0f, 160.0f, 220.0f, 0.0f, 0.0f, 4f, 1769526, 48, 1948, 0L, 0L, 0L, composer, SizeKt.t(Modifier.Companion, 50f))
        }
    }

    companion object {
        @JvmField
        val INSTANCE = ComposableSingletonsArcProgress5()
    }
}
