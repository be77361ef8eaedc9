package tech.torravel.walkfit.features.history.ui.list

import androidx.compose.runtime.Composer

internal object ItemContent : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // HistoryItem gets no data from here, only the composer and zero flags.
            HistoryItem(null, composer, 0)
        }
    }
}
