/*
 * Draws one pager page by taking the holder at the page index in days. That holder is handed to
 * Month together with the shared content, hasPrevious and onDismiss.
 */
package tech.torravel.walkfit.ui.history.calendar

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder

internal class HistoryCalendarPageContent(
    private val onDismiss: () -> Unit,
    private val content: Function4<*, *, *, *, *>,
    private val days: PersistentList<ImmutableHolder>,
    private val hasPrevious: Boolean,
) : (PagerScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: PagerScope, page: Int, composer: Composer, changed: Int) {
        composer.e(-282059257)
        val daysChanged = composer.K(days)
        val pageChanged =
            ((changed and 0b1110000 xor 0b110000) > 32 && composer.i(page) || (changed and 48) == 32) or daysChanged
        var day = composer.f()
        if (pageChanged || day == Composer.Companion.a) {
            // The holder is looked up again only when days changed, the page check is true, or
            // nothing is stored yet. page stays below days.size because the pager count comes from
            // HistoryCalendarPageCount over this same list.
            day = days[page]
            composer.E(day)
        }
        composer.I()
        Month(day as ImmutableHolder, content, null, hasPrevious, onDismiss, composer, 0, 4)
    }
}
