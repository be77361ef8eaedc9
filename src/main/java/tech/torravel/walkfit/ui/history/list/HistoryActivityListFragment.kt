/*
 * Hosts the history activity list in a fragment and feeds a view model's paged items, loading
 * flags and error stream into a Compose screen. Content loading is held back until the enter
 * animation ends, which sets the view model's pending-loading flag. ScreenContent collects the
 * view model flows as state and shows a toast for every error. It also builds the item click,
 * refresh, calendar and unlock handlers and passes them, with the state, to
 * HistoryActivityListScreen. Opening the calendar first registers a fragment result listener, so a
 * returned date lands in the navigate-to-date state built from the paged items and list state.
 */
package tech.torravel.walkfit.ui.history.list

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.paging.compose.collectAsLazyPagingItems
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import tech.torravel.fitapps_compose_core.state.fragmentResultManager
import tech.torravel.fitapps_compose_core.utils.rememberNavControllerHolder
import tech.torravel.fitapps_compose_core.utils.withDebounceAction
import tech.torravel.fitapps_core_android.extention.asActivity
import tech.torravel.fitapps_core_android.utils.ToastUtils
import tech.torravel.walkfit.common.models.freemium.FreemiumFeature
import tech.torravel.walkfit.common.models.freemium.FreemiumUnlockTrigger
import tech.torravel.walkfit.core.model.ErrorType
import tech.torravel.walkfit.core_android.extensions.navigateSafe
import tech.torravel.walkfit.shared.utils.asActionState
import tech.torravel.walkfit.utils.compose.freemium
import com.walkfit.weightloss.steptracker.pedometer.R

@AndroidEntryPoint
@Stable
class HistoryActivityListFragment : Hilt_HistoryActivityListFragment() {

    private val viewModel: HistoryActivityListViewModel by viewModels()

    /**
     * Exit transitions return null, which leaves them to the framework's default handling. Only
     * entering transitions get a listener.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        if (!enter) {
            return null
        }

        if (nextAnim == 0) {
            viewModel.pendingLoadingFlow.value = true
            return null
        }

        return AnimationUtils.loadAnimation(requireContext(), nextAnim).apply {
            setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation) {
                    }

                    // The pending-loading flag turns true only once the enter animation has
                    // finished. The start and repeat callbacks do nothing.
                    override fun onAnimationEnd(animation: Animation) {
                        viewModel.pendingLoadingFlow.value = true
                    }

                    override fun onAnimationStart(animation: Animation) {
                    }
                }
            )
        }
    }

    @Composable
    override fun ScreenContent() {
        val navControllerHolder = rememberNavControllerHolder()
        val navController by navControllerHolder
        val context = LocalContext.current

        // Keyed on Unit, so one collector runs for as long as this content stays composed.
        // NO_NETWORK gets its own message and every other error type gets the common one.
        LaunchedEffect(Unit) {
            viewModel.errorFlow.collect { error ->
                if (error == ErrorType.NO_NETWORK) {
                    ToastUtils.show(context, R.string.history_list_error_message_no_network)
                } else {
                    ToastUtils.show(context, R.string.error_common)
                }
            }
        }
        val freemiumManager = freemium
        val freemiumFeatureState by freemiumManager.featureState(FreemiumFeature.HISTORY)
        // The lambda starts the freemium flow with the HISTORY trigger, using the hosting activity
        // and the current nav controller. It is debounced so rapid repeated taps collapse into
        // one, then exposed as state.
        val onUnlockClick by {
            freemiumManager.start(
                activity = context.asActivity(),
                navController = navController,
                trigger = FreemiumUnlockTrigger.HISTORY
            )
        }.withDebounceAction().asActionState()
        val pagerItems = viewModel.items.collectAsLazyPagingItems()
        val hasMonthSummaries by viewModel.hasMonthSummariesFlow.collectAsState()
        val fragmentResultManager = fragmentResultManager
        val shouldNavigateToDate = pagerItems.rememberNavigateToDateMutableState(
            listState = viewModel.listState
        )
        val isLoading by viewModel.isLoadingFlow.collectAsState()
        val pendingLoading by viewModel.pendingLoadingFlow.collectAsState()
        // The lambda is remembered per nav controller holder. It opens the summary screen with the
        // item's activity id passed under the "id" argument key.
        val onItemClick = remember(navControllerHolder) {
            { item: HistoryActivityListItem.Activity ->
                navController.navigate(
                    resId = R.id.action_global_history_summary,
                    args = bundleOf("id" to item.activityId),
                    navOptions = null,
                    navigatorExtras = null
                )
            }
        }
        // A refresh starts only when there is no job yet or the last one is no longer active.
        // Repeated pull gestures during a running refresh are therefore ignored.
        val onRefresh = remember(this) {
            {
                val refreshJob = viewModel.refreshJob
                if (refreshJob == null || refreshJob.isActive.not()) {
                    viewModel.refreshItems()
                }
                // The explicit Unit keeps the lambda typed as () -> Unit.
                Unit
            }
        }
        val onNavigateToCalendar = remember(
            fragmentResultManager,
            shouldNavigateToDate,
            navControllerHolder
        ) {
            {
                // The listener is set before navigating so the calendar's result is caught on
                // return. A result without a "date" string is ignored. Otherwise the string is
                // parsed as an ISO local date.
                fragmentResultManager.setListener { result ->
                    val dateString = result.getString("date")
                    dateString?.let {
                        shouldNavigateToDate.value = LocalDate.parse(it)
                    }
                }
                navController.navigateSafe(
                    R.id.action_bottom_navigation_to_history_calendar
                )
            }
        }

        // isRefreshing is read from the view model's state value at composition time, unlike the
        // other flags, which are collected flows.
        HistoryActivityListScreen(
            pagerItems = pagerItems,
            listState = viewModel.listState,
            pendingLoading = pendingLoading,
            onItemClick = onItemClick,
            isLoading = isLoading,
            isRefreshing = viewModel.refreshingState.value,
            hasMonthSummaries = hasMonthSummaries,
            onRefresh = onRefresh,
            onNavigateToCalendar = onNavigateToCalendar,
            freemiumUnlockFeatureState = freemiumFeatureState,
            onUnlockClick = onUnlockClick
        )
    }
}
