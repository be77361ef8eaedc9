package tech.torravel.walkfit.features.history.ui.list

import androidx.compose.runtime.Composer

internal object EmptyStateContent : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // EmptyState takes no data from here, so this body depends only on the composer.
            EmptyState(null, composer, 0)
        }
    }
}
