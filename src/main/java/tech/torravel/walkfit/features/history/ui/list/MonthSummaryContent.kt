package tech.torravel.walkfit.features.history.ui.list

import androidx.compose.runtime.Composer
import tech.torravel.walkfit.features.history.ui.list.HistoryActivityListItem.MonthSummary

internal object MonthSummaryContent : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Always renders the fixed MonthSummary.sample() item, so the output never depends on
            // anything the caller supplies.
            MonthSummaryItem(MonthSummary.sample(), null, composer, 6)
        }
    }
}
