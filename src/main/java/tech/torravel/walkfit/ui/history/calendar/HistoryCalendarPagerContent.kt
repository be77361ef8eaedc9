/*
 * Builds the calendar pager inside a box, with one page per holder in days, each drawn by
 * HistoryCalendarPageContent, and navigation buttons alongside. The buttons never move the pager
 * directly. Their actions write a target index into a shared MutableState. While that state is
 * non-null, HistoryCalendarPageSync is run by LaunchedEffect; it applies the index and resets the
 * state to null. Both buttons are hidden whenever hasPrevious is true; otherwise each shows only
 * if a page exists on its side of pagerState.currentPage.
 */
package tech.torravel.walkfit.ui.history.calendar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import java.time.LocalDate
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.CoroutineScope
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder

internal class HistoryCalendarPagerContent(
    private val onDismiss: () -> Unit,
    private val content: @Composable CalendarMonthScope.(ImmutableHolder<LocalDate>) -> CalendarMonthDayDrawer,
    private val days: PersistentList<ImmutableHolder<LocalDate>>,
    private val hasPrevious: Boolean,
) {
    @Composable
    operator fun invoke() {
        val boxModifier: Modifier = Modifier.fillMaxWidth().systemBarsPadding()

        // Box layout holding the pager and the navigation buttons
        Box(modifier = boxModifier) {
            // The pager and buttons form the box's content.
            pagerContent()
        }
    }

    @Composable
    private fun pagerContent() {
        // The page-count lambda is rebuilt only when days changes, so the count always reads the
        // current list.
        val pageCount = remember(days) { HistoryCalendarPageCount(days) }
        // The count is given as a lambda rather than a number, so it is read from days.size
        // whenever the pager asks for it.
        val pagerState = rememberPagerState(0, pageCount = pageCount)
        // Every page gets the same onDismiss, content and hasPrevious; only the holder differs,
        // chosen by the page index.
        HorizontalPager(
            state = pagerState,
            reverseLayout = true,
        ) { page ->
            HistoryCalendarPageContent(onDismiss, content, days, hasPrevious)(page)
        }

        // Page requested by the navigation buttons, scrolled to by the effect below
        // The request state is created once, starting at null, and then reused. Both navigation
        // actions and the sync block share this single instance.
        val nextPage: MutableState<Int?> = remember { mutableStateOf(null) }
        // This block is only composed while a request is pending. Once HistoryCalendarPageSync
        // sets the value to null, the next pass leaves it out.
        if (nextPage.value != null) {
            val nextPageSync: Int? = nextPage.value
            val pageSync = remember(pagerState) { HistoryCalendarPageSync(nextPage, pagerState) }
            // The pending index is the key of the effect. The block is rebuilt only when
            // pagerState changes, so it always writes to the current pager.
            LaunchedEffect(nextPageSync, pageSync as suspend CoroutineScope.() -> Unit)
        }
        // Worked example with five holders and hasPrevious false: on page 4, 4 < 4 fails, so next
        // is hidden while previous shows. On page 0 only next shows. A single holder shows neither
        // button.
        val showNext: Boolean = !hasPrevious && pagerState.currentPage < days.size - 1
        // Both actions read the current page only when tapped, not here. They are rebuilt only
        // when pagerState changes, so they never capture an old page index.
        val nextAction = remember(pagerState) { HistoryCalendarNextPageAction(pagerState, nextPage) }
        val showPrevious: Boolean = !hasPrevious && pagerState.currentPage > 0
        val previousAction = remember(pagerState) { HistoryCalendarPreviousPageAction(pagerState, nextPage) }
        // The visibility flags are computed before the call, so a change of page or of days only
        // updates the buttons on the next pass.
        NavigationButtons(
            showNext,
            nextAction,
            showPrevious,
            previousAction,
        )
    }
}
