/*
 * Places the month summary inside a Surface with MonthSummaryLambda as the content. Like
 * ItemSurface, it reads its third argument through MaterialTheme and passes 59 as the last. When
 * the masked flags equal 2 and the composer is skipping, Surface is not called.
 */
package tech.torravel.walkfit.features.history.ui.list

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composer

internal class MonthSummarySurface : Function2<Composer, Int, Unit> {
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
                MonthSummaryLambda,
                composer,
                1_572_864,
                59,
            )
        }
    }
}
