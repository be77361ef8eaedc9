/*
 * Places a history item inside a Surface, with ItemLambda as the content. Unlike
 * EmptyStateSurface, it passes a value read through MaterialTheme with the current composer as the
 * third argument, and 59 rather than 63 as the last argument.
 */
package tech.torravel.walkfit.features.history.ui.list

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composer

internal class ItemSurface : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Surface(
                null,
                null,
                MaterialTheme.a(composer).a(),
                0L,
                null,
                0f,
                ItemLambda,
                composer,
                1_572_864,
                59,
            )
        }
    }
}
