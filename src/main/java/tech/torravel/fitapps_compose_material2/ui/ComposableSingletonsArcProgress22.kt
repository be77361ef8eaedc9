/*
 * Holds one ArcProgressKt.ArcProgress call whose modifier is first sized by SizeKt.t and then
 * passed to AspectRatioKt.a with 1.3706896f.
 */
package tech.torravel.fitapps_compose_material2.ui

import androidx.compose.foundation.layout.AspectRatioKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ComposableSingletonsArcProgress22 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips when nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The arguments 1.5f, 6f and 0.7f match ComposableSingletonsArcProgress3, but here the
            // fourth and fifth arguments stay 0.0f and the ints are 805503414 and 3544.
            ArcProgressKt.ArcProgress(1.5f, 6f, 0.0f, 0.0f, 0.0f, 0.0f, 0.7f, 0.0f, 805503414, 0, 3544, 0L, 0L, 0L, composer, AspectRatioKt.a(SizeKt.t(Modifier.Companion, 50f), 1.3706896f))
        }
    }

    companion object {
        @JvmField
        val INSTANCE = ComposableSingletonsArcProgress22()
    }
}
