/*
 * Builds the calendar pager inside a box, with one page per holder in days, each drawn by
 * HistoryCalendarPageContent, and navigation buttons alongside. The buttons never move the pager
 * directly. Their actions write a target index into a shared MutableState. While that state is
 * non-null, HistoryCalendarPageSync is passed to EffectsKt.f; it applies the index and resets the
 * state to null. Both buttons are hidden whenever hasPrevious is true; otherwise each shows only
 * if a page exists on its side of pagerState.j().
 */
package tech.torravel.walkfit.ui.history.calendar

import android.support.v4.media.a_2
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.foundation.pager.PagerKt
import androidx.compose.foundation.pager.PagerStateImpl
import androidx.compose.foundation.pager.PagerStateKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.CoroutineScope
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder

internal class HistoryCalendarPagerContent(
    private val onDismiss: () -> Unit,
    private val content: Function4<*, *, *, *, *>,
    private val days: PersistentList<ImmutableHolder>,
    private val hasPrevious: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Same skip rule as elsewhere: a masked value of 2 together with composer.t() returning
        // true skips the work, and any other value lays everything out again.
        if ((changed and 0b1011) == 2 && composer.t()) {
            composer.y()
        } else {
            val boxModifier: Modifier = WindowInsetsPadding_androidKt.b(SizeKt.e(Modifier, 1.0f))

            // Box layout holding the pager and the navigation buttons
            composer.e(733328855)
            val policy: MeasurePolicy = BoxKt.c(Alignment.Companion.a, false, composer)
            composer.e(-1323940314)
            val compoundKeyHash = composer.F()
            val localMap: PersistentCompositionLocalMap = composer.B()
            val factory = ComposeUiNode.Companion.b
            val skippableContent: ComposableLambdaImpl = LayoutKt.c(boxModifier)
            // If composer.v() is not an Applier, this ends in a NullPointerException before any
            // node is set up.
            if (composer.v() !is Applier<*>) {
                ComposablesKt.a()
                throw NullPointerException()
            }
            composer.s()
            if (composer.n()) {
                composer.w(factory)
            } else {
                composer.C()
            }
            Updater.b(composer, policy, ComposeUiNode.Companion.g)
            Updater.b(composer, localMap, ComposeUiNode.Companion.f)
            val setCompositeKeyHash = ComposeUiNode.Companion.j
            if (composer.n() || composer.f() != compoundKeyHash) {
                a_2.y(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
            }
            a_2.A(0, skippableContent, SkippableUpdater(composer), composer, 2058660585)
            // The pager and buttons are emitted between the box setup above and the closing call
            // on the next line, so they form the box's content.
            pagerContent(composer)
            androidx.compose.foundation.a_2.D(composer)
        }
    }

    private fun pagerContent(composer: Composer) {
        composer.e(-2128564557)
        // The page-count lambda is rebuilt only when days changes or nothing is stored yet, so the
        // count always reads the current list.
        val daysChanged = composer.K(days)
        var pageCount = composer.f()
        if (daysChanged || pageCount == Composer.Companion.a) {
            pageCount = HistoryCalendarPageCount(days)
            composer.E(pageCount)
        }
        composer.I()
        // The count is given as a lambda rather than a number, so it is read from days.size
        // whenever the pager asks for it.
        val pagerState: PagerStateImpl = PagerStateKt.a(0, pageCount as () -> Int, composer, 3)
        // Every page gets the same onDismiss, content and hasPrevious; only the holder differs,
        // chosen by the page index.
        PagerKt.a(
            pagerState, null, null, null, 0, 0.0f, null, null, false, true, null, null,
            ComposableLambdaKt.b(
                composer,
                2044680733,
                true,
                HistoryCalendarPageContent(onDismiss, content, days, hasPrevious)
            ),
            composer, 805306368, 384, 3582
        )

        // Page requested by the navigation buttons, scrolled to by the effect below
        composer.e(-2128564042)
        // The request state is created once, starting at null, and then reused. Both navigation
        // actions and the sync block share this single instance.
        var nextPageSlot = composer.f()
        if (nextPageSlot == Composer.Companion.a) {
            nextPageSlot = SnapshotStateKt.g(null)
            composer.E(nextPageSlot)
        }
        val nextPage = nextPageSlot as MutableState<Int?>
        composer.I()
        composer.e(-2128563995)
        // This block is only composed while a request is pending. Once HistoryCalendarPageSync
        // sets the value to null, the next pass leaves it out.
        if (nextPage.value != null) {
            val nextPageSync: Int? = nextPage.value
            composer.e(-2128563915)
            val pagerChanged = composer.K(pagerState)
            var pageSync = composer.f()
            if (pagerChanged || pageSync == Composer.Companion.a) {
                pageSync = HistoryCalendarPageSync(nextPage, pagerState)
                composer.E(pageSync)
            }
            composer.I()
            // The pending index is passed as the first argument next to the sync block. The block
            // is rebuilt only when pagerState changes, so it always writes to the current pager.
            EffectsKt.f(nextPageSync, pageSync as suspend CoroutineScope.() -> Unit, composer)
        }
        composer.I()
        // Worked example with five holders and hasPrevious false: on page 4, 4 < 4 fails, so next
        // is hidden while previous shows. On page 0 only next shows. A single holder shows neither
        // button.
        val showNext: Boolean = !hasPrevious && pagerState.j() < days.size - 1
        composer.e(-2128563552)
        val nextChanged = composer.K(pagerState)
        var nextAction = composer.f()
        // Both actions read the current page only when tapped, not here. They are rebuilt only
        // when pagerState changes, so they never capture an old page index.
        if (nextChanged || nextAction == Composer.Companion.a) {
            nextAction = HistoryCalendarNextPageAction(pagerState, nextPage)
            composer.E(nextAction)
        }
        composer.I()
        val showPrevious: Boolean = !hasPrevious && pagerState.j() > 0
        composer.e(-2128563394)
        val previousChanged = composer.K(pagerState)
        var previousAction = composer.f()
        if (previousChanged || previousAction == Composer.Companion.a) {
            previousAction = HistoryCalendarPreviousPageAction(pagerState, nextPage)
            composer.E(previousAction)
        }
        composer.I()
        // The visibility flags are computed before the call, so a change of page or of days only
        // updates the buttons on the next pass.
        NavigationButtons(
            showNext,
            nextAction as () -> Unit,
            showPrevious,
            previousAction as () -> Unit,
            null,
            composer,
            0,
            16
        )
    }
}
