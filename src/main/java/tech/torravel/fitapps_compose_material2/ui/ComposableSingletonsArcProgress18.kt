/*
 * Holds one ArcProgressKt.ArcProgress call with first argument 1.0f on a modifier from
 * SizeKt.t(Modifier.Companion, 50f).
 */
package tech.torravel.fitapps_compose_material2.ui

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ComposableSingletonsArcProgress18 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips when nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // This call matches the one in ComposableSingletonsArcProgress1 except for the first
            // argument, which is 1.0f here and 0.5f there.
            ArcProgressKt.ArcProgress(1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 54, 0, 4092, 0L, 0L, 0L, composer, SizeKt.t(Modifier.Companion, 50f))
        }
    }

    companion object {
        /**
         * INSTANCE is created once, when the class is initialized.
         */
        @JvmField
        val INSTANCE = ComposableSingletonsArcProgress18()
    }
}
