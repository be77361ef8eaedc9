/*
 * Holds the arguments for one of two screens in a shared set of fields and renders that screen
 * when invoked. Variant 0 passes each field to historyScreen under its own name. Variant 1 reuses
 * the same fields for unrelated values, so the field names only describe variant 0.
 */
package tech.torravel.walkfit.features.history.ui.list

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.walkfit.ui.payment.guides.discount.screenContent

/* synthetic lambda wrapper */
// Variant 0 renders the history list, variant 1 the discount payment screen; both share the slots below.
class HistoryScreenLambda private constructor(
    private val `$variant`: Int,
    private val `$items`: Any?,
    private val `$lazyListState`: Any?,
    private val `$isLoaded`: Boolean,
    private val `$onActivityClick`: Any?,
    private val `$isLoading`: Boolean,
    private val `$isRefreshing`: Boolean,
    private val `$error`: Any?,
    private val `$onRefresh`: kotlin.jvm.functions.Function0<*>,
    private val `$onCalendarClick`: kotlin.jvm.functions.Function0<*>,
    private val `$modifier`: Modifier,
) {
    /**
     * Used for the history list, where every argument lands in the field of the same name.
     */
    constructor(`$items`: LazyPagingItems<Any>, `$lazyListState`: LazyListState, `$isLoaded`: Boolean, `$onActivityClick`: HistoryListLambda, `$isLoading`: Boolean, `$isRefreshing`: Boolean, `$error`: Boolean?, `$onRefresh`: kotlin.jvm.functions.Function0<Unit>, `$onCalendarClick`: () -> Unit, `$modifier`: Modifier) : this(0, `$items`, `$lazyListState`, `$isLoaded`, `$onActivityClick`, `$isLoading`, `$isRefreshing`, `$error`, `$onRefresh`, `$onCalendarClick`, `$modifier`)
    /**
     * Payment mapping: showShimmer goes to isLoaded, showEmptyState to isLoading,
     * activityClickAction to onActivityClick, isPaywallPresent to isRefreshing, onBuyNowClick to
     * onRefresh, onSkipClick to error and onPlusIconClick to onCalendarClick.
     */
    constructor(`$showShimmer`: Boolean, `$showEmptyState`: Boolean, `$items`: ImmutableHolder<*>, `$lazyListState`: ImmutableHolder<*>, `$activityClickAction`: ImmutableHolder<*>, `$onSkipClick`: kotlin.jvm.functions.Function0<Unit>, `$onBuyNowClick`: kotlin.jvm.functions.Function0<Unit>, `$onPlusIconClick`: kotlin.jvm.functions.Function0<Unit>, `$isPaywallPresent`: Boolean, `$modifier`: Modifier) : this(1, `$items`, `$lazyListState`, `$showShimmer`, `$activityClickAction`, `$showEmptyState`, `$isPaywallPresent`, `$onBuyNowClick`, `$onSkipClick`, `$onPlusIconClick`, `$modifier`)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Each branch casts the untyped fields back to the types its constructor took, and reading
        // a field as the wrong type throws ClassCastException.
        when (`$variant`) {
            0 -> historyScreen(`$items` as LazyPagingItems<Any>, `$lazyListState` as LazyListState, `$isLoaded`, `$onActivityClick` as HistoryListLambda, `$isLoading`, `$isRefreshing`, `$error` as Boolean?, `$onRefresh` as kotlin.jvm.functions.Function0<Unit>, `$onCalendarClick` as () -> Unit, `$modifier`)
            else -> screenContent(`$isLoaded`, `$isLoading`, `$items` as ImmutableHolder<*>, `$lazyListState` as ImmutableHolder<*>, `$onActivityClick` as ImmutableHolder<*>, `$onRefresh` as kotlin.jvm.functions.Function0<Unit>, `$error` as kotlin.jvm.functions.Function0<Unit>, `$onCalendarClick` as kotlin.jvm.functions.Function0<Unit>, `$isRefreshing`, `$modifier`)
        }
    }
}
