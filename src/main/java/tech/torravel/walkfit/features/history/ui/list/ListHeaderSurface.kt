/*
 * Places the list header inside a Surface with ListHeaderLambda as the content; every other
 * argument and the skip condition match EmptyStateSurface.
 */
package tech.torravel.walkfit.features.history.ui.list

import androidx.compose.material.Surface
import androidx.compose.runtime.Composer

internal class ListHeaderSurface : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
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
                ListHeaderLambda,
                composer,
                1_572_864,
                63,
            )
        }
    }
}
