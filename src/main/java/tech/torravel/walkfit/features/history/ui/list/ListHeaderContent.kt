package tech.torravel.walkfit.features.history.ui.list

import androidx.compose.runtime.Composer

/**
 * Body of ListHeaderLambda; it has no inputs, so only changed and composer.skipping decide whether
 * it reruns.
 */
internal object ListHeaderContent : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Skips recomposition when nothing changed
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ListHeader(null, composer, 0)
        }
    }
}
