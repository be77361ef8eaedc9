/*
 * Places the empty state inside a Surface, with EmptyStateLambda as the content and fixed values
 * for every other argument.
 */
package tech.torravel.walkfit.features.history.ui.list

import androidx.compose.material.Surface
import androidx.compose.runtime.Composer

internal class EmptyStateSurface : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Keeps the previous output when the masked change flags equal 2 and the composer reports
        // that it is skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Surface(
                null,
                null,
                0L,
                0L,
                null,
                0f,
                EmptyStateLambda,
                composer,
                1_572_864,
                63,
            )
        }
    }
}
