/*
 * Builds the padded body of the history list screen as a composable lambda. It turns the premium
 * flags, the paging refresh state, hasHistory and network availability into one ScreenState, then
 * cross-fades to the matching skeleton, error view or item list. Everything sits in a
 * pull-to-refresh Box driven by isRefreshing and onRefresh. UnlockPremiumScreen decides
 * separately, through isFreemium, how that content is gated behind the unlock prompt.
 */
package tech.torravel.walkfit.ui.history.list

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import tech.torravel.fitapps_compose_core.utils.isNetworkAvailable
import tech.torravel.walkfit.components_compose.UnlockPremiumScreen
import com.walkfit.weightloss.steptracker.pedometer.R

@OptIn(ExperimentalMaterialApi::class)
@Suppress("FunctionName")
private fun ScreenContentLambda(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    items: LazyPagingItems<HistoryActivityListItem>,
    showFreemium: Boolean,
    isPremium: Boolean,
    hasHistory: Boolean?,
    isFreemium: Boolean,
    onUnlockClick: () -> Unit,
    listState: LazyListState,
    onItemClick: (HistoryActivityListItem.Activity) -> Unit,
): @Composable (PaddingValues) -> Unit = @Composable { values: PaddingValues ->
    val refreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = onRefresh,
    )
    // pullRefresh hands the nested scroll of the list to refreshState, so dragging down past the
    // top calls onRefresh.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(refreshState),
        contentAlignment = Alignment.TopStart
    ) {
        // Keyed only on the snapshot size, so this is recomputed only when the count of loaded
        // items changes; it is true while nothing is loaded.
        val freemiumWithResult = remember(items.itemSnapshotList.size) { items.itemSnapshotList.isEmpty() }
        // && binds tighter than ||, so this reads (showFreemium && !isRefreshing) || !isPremium:
        // with isPremium false it is always true; with isPremium true, showFreemium true and
        // isRefreshing false it is also true.
        val isFreemiumLocked = showFreemium && !isRefreshing || !isPremium
        val hasNetwork = isNetworkAvailable()
        // hasNetwork is sampled at composition time, so the state follows a network change only
        // after something else triggers recomposition.
        val state = remember(isFreemiumLocked, hasNetwork, freemiumWithResult, items.loadState.refresh, hasHistory) {
            when {
                isFreemiumLocked -> ScreenState.LOADING
                else -> {
                    // Any loaded item wins: with at least one item in the snapshot the state is
                    // ITEMS whatever the refresh state or hasHistory.
                    if (freemiumWithResult) {
                        when (items.loadState.refresh) {
                            is LoadState.NotLoading -> {
                                // On an empty, finished load, true or null keeps the skeleton;
                                // only false picks an error view, NO_HISTORY_ERROR when the
                                // network is up and NO_NETWORK_ERROR when it is down.
                                when (hasHistory) {
                                    true -> {
                                        ScreenState.LOADING
                                    }

                                    else -> {
                                        when {
                                            hasHistory == false && hasNetwork -> {
                                                ScreenState.NO_HISTORY_ERROR
                                            }

                                            hasHistory == false -> {
                                                ScreenState.NO_NETWORK_ERROR
                                            }

                                            else -> {
                                                ScreenState.LOADING
                                            }
                                        }
                                    }
                                }
                            }

                            is LoadState.Loading -> {
                                ScreenState.LOADING
                            }

                            is LoadState.Error -> {
                                ScreenState.LOADING_ERROR
                            }
                        }
                    } else {
                        ScreenState.ITEMS
                    }
                }
            }
        }
        // The freemium gating here uses isFreemium, while the LOADING branch above is driven by
        // isFreemiumLocked.
        UnlockPremiumScreen(
            message = stringResource(id = R.string.history_freemium_message),
            isFreemium = isFreemium,
            onUnlockClick = onUnlockClick,
            content = {
                Crossfade(
                    targetState = state,
                    animationSpec = tween(),
                    label = "States cross fade animation"
                ) { crossState ->
                    when (crossState) {
                        // LOADING is the state for a lock, an empty list still loading, and an
                        // unknown or true hasHistory.
                        ScreenState.LOADING -> {
                            Skeleton()
                        }

                        ScreenState.NO_HISTORY_ERROR -> {
                            NoHistoryError()
                        }

                        // A failed refresh shows the same view as an empty history.
                        ScreenState.LOADING_ERROR -> {
                            NoHistoryError()
                        }

                        ScreenState.NO_NETWORK_ERROR -> {
                            NoNetworkError()
                        }

                        ScreenState.ITEMS -> {
                            ItemsList(
                                items = items,
                                listState = listState,
                                onItemClick = onItemClick,
                            )
                        }
                    }
                }
            }
        )
        // Drawn after the content inside the Box, so the indicator is layered on top of the list,
        // centred horizontally even though the Box aligns its children to the top start.
        PullRefreshIndicator(
            modifier = Modifier.align(Alignment.TopCenter),
            refreshing = isRefreshing,
            state = refreshState,
        )
    }
}
