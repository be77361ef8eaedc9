/*
 * Places the paging list from PagingPreviewLambda inside a Surface, with the same arguments as
 * ItemSurface apart from the content lambda. When the composer is skipping and the masked flags
 * equal 2, Surface is not called.
 */
package tech.torravel.walkfit.features.history.ui.list

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composer

internal class PagingPreviewSurface : Function2<Composer, Int, Unit> {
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
                PagingPreviewLambda,
                composer,
                1_572_864,
                59,
            )
        }
    }
}
