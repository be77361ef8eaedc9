/*
 * Places the hard-coded error message inside a Surface, with ErrorMessageLambda as the content;
 * every other argument is the same fixed value that EmptyStateSurface passes.
 */
package tech.torravel.walkfit.features.history.ui.list

import androidx.compose.material.Surface
import androidx.compose.runtime.Composer

internal class ErrorMessageSurface : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            // Reached only when the masked change flags equal 2 and the composer is skipping, so
            // Surface is not called again.
            composer.skipToGroupEnd()
        } else {
            Surface(
                null,
                null,
                0L,
                0L,
                null,
                0f,
                ErrorMessageLambda,
                composer,
                1_572_864,
                63,
            )
        }
    }
}
