/*
 * Holds one ArcProgressKt.ArcProgress call that passes 160.0f and 220.0f as its fourth and fifth
 * arguments.
 */
package tech.torravel.fitapps_compose_material2.ui

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ComposableSingletonsArcProgress16 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips when nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The first argument is 0.5f, as in ComposableSingletonsArcProgress1, but 160.0f,
            // 220.0f and the ints 1769526 and 3996 replace that call's zeros, 54 and 4092.
            ArcProgressKt.ArcProgress(0.5f, 0.0f, 0.0f, 160.0f, 220.0f, 0.0f, 0.0f, 0.0f, 1769526, 0, 3996, 0L, 0L, 0L, composer, SizeKt.t(Modifier.Companion, 50f))
        }
    }

    companion object {
        @JvmField
        val INSTANCE = ComposableSingletonsArcProgress16()
    }
}
