/*
 * Hosts the paged history list in Compose. It collects the view model's paging items and state
 * flows, shows a toast for each emitted error, and passes everything to HistoryScreen along with
 * navigation and refresh lambdas. A date picked through the calendar lambda is stored in a
 * remembered state. Once items exist, an effect hands that date, the items and the list state to
 * rememberNavigateToDateMutableState. The loading flag shared with the view model is set from
 * onCreateAnimation, so the screen's loading state follows the fragment's enter transition.
 */
package tech.torravel.walkfit.features.history.ui.list

import tech.torravel.walkfit.R
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.viewModels
import androidx.paging.compose.collectAsLazyPagingItems
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import tech.torravel.fitapps_compose_core.state.rememberFragmentResultManager
import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.fitapps_core_android.utils.ToastUtils
import tech.torravel.walkfit.common.models.tools.ErrorType
import tech.torravel.walkfit.features.history.di.HistoryEntryPoint
import tech.torravel.walkfit.features.history.navigation.HistoryNavigator

@Stable
@AndroidEntryPoint
class HistoryActivityListFragment : Hilt_HistoryActivityListFragment() {
    /**
     * The viewModels delegate scopes the view model to this fragment, so its flows and list state
     * outlive recompositions.
     */
    private val viewModel by viewModels<HistoryActivityListViewModel>()

    @Composable
    override fun ScreenContent() {
        val context = LocalContext.current
        // Keyed on Unit, the collection starts once when the composable enters and is not
        // restarted on recomposition. NO_NETWORK gets its own message, and every other ErrorType
        // falls back to the generic one.
        LaunchedEffect(Unit) {
            viewModel.errors.collect {
                when (it) {
                    ErrorType.NO_NETWORK -> ToastUtils.showToast(context, R.string.no_network_message)
                    else -> ToastUtils.showToast(context, R.string.unknown_error)
                }
            }
        }

        val items = viewModel.items.collectAsLazyPagingItems()
        val hasItems = viewModel.hasItems.collectAsState()
        val isLoadingWork = viewModel.isLoadingWork.collectAsState()
        val loadingState = viewModel.loadingState.collectAsState()

        val fragmentResultManager = rememberFragmentResultManager()
        // Read from the view model instead of being remembered here, so the list state lives as
        // long as the view model.
        val listState = viewModel.listState

        // Adjusts the list to the Date needed to navigate
        val screenOpenDateMutableState = remember { mutableStateOf<LocalDate?>(null) }
        // The effect is composed only while items are loaded and a date is set. Keying it on the
        // date restarts it when a new date is picked. If the list empties or the date is cleared,
        // the effect leaves composition and is cancelled.
        if (items.itemCount > 0 && screenOpenDateMutableState.value != null) {
            LaunchedEffect(screenOpenDateMutableState.value) {
                rememberNavigateToDateMutableState(items, listState, screenOpenDateMutableState)
            }
        }

        // Get Entry point
        val historyEntryPoint: HistoryEntryPoint =
            EntryPoints.get(LocalContext.current.findActivity(), HistoryEntryPoint::class.java)
        // remember keeps the first navigator across recompositions, although the entry point
        // lookup above still runs each time.
        val navigator: HistoryNavigator = remember {
            historyEntryPoint.historyNavigator()
        }

        // refreshItemsAction is remembered against the fragment, so HistoryScreen gets the same
        // lambda instance on every recomposition.
        HistoryScreen(
            items = items,
            listState = listState,
            isLoading = loadingState.value,
            historyListLambda = historyListLambda(navigator),
            isLoadingWork = isLoadingWork.value,
            refreshing = viewModel.refreshing.value,
            viewModelHasItems = hasItems.value,
            refreshItemsAction = remember(this) { { viewModel.refreshItems() } },
            selectDateFromCalendarLambda =(
                    selectDateFromCalendarLambda(
                        fragmentResultManager = fragmentResultManager,
                        historyNavigator = navigator,
                        screenOpenDateMutableState = screenOpenDateMutableState,
                    )
                    )
        )
    }


    /**
     * On enter, loadingState turns true only when the enter animation ends, so the list's loading
     * state waits for the transition; an enter without an animation (nextAnim 0) sets it at once.
     * Exit transitions return null and get the default behaviour.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return if (enter && nextAnim != 0) {
            AnimationUtils.loadAnimation(requireContext(), nextAnim).apply {
                setAnimationListener(
                    object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {}

                        override fun onAnimationRepeat(animation: Animation?) {}

                        override fun onAnimationEnd(animation: Animation?) {
                            viewModel.loadingState.value = true
                        }
                    }
                )
            }
        } else {
            if (enter) viewModel.loadingState.value = true
            null
        }
    }
}
