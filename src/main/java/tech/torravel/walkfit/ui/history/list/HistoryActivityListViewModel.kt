/*
 * Builds the paged activity history list for a Compose screen and places a month header before the
 * first activity of each month. The pager's pages, the month summaries and the user's units are
 * combined into one flow, and any change in units or summaries maps the cached pages into list
 * items again. Summaries and the loading flag are started eagerly, so they already hold values
 * when the UI subscribes. refreshItems starts a load, copies the loading flag into refreshingState
 * and emits at most one error from that load.
 */
package tech.torravel.walkfit.ui.history.list

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.fitapps_core.extention.formatted
import tech.torravel.walkfit.core.model.ErrorType
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryActivityListDataSourceInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryActivityMonthSummaryInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.api.load.EnqueueLoadHistoryActivitiesInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.api.load.IsHistoryActivitiesLoadingInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserUnitsFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetIsFitnessOnlyInteractorImpl
import tech.torravel.walkfit.ui.widgets.property.PropertyType

@HiltViewModel
class HistoryActivityListViewModel @Inject constructor(
    handle: SavedStateHandle,
    getHistoryActivityListDataSourceInteractor: GetHistoryActivityListDataSourceInteractorImpl,
    getHistoryActivityMonthSummaryInteractor: GetHistoryActivityMonthSummaryInteractorImpl,
    getUserUnitsFlowInteractor: GetUserUnitsFlowInteractorImpl,
    private val enqueueLoadInteractor: EnqueueLoadHistoryActivitiesInteractorImpl,
    isHistoryActivitiesLoadingInteractor: IsHistoryActivitiesLoadingInteractorImpl,
    private val getIsFitnessOnlyInteractor: GetIsFitnessOnlyInteractorImpl
) : BaseViewModel() {

    private val pendingLoadingFlow = MutableStateFlow(false)

    /**
     * The scroll position is kept in the SavedStateHandle through LazyListState.Saver, so it
     * survives recreation of the screen.
     */
    @OptIn(SavedStateHandleSaveableApi::class)
    val listState: LazyListState by handle.saveable(saver = LazyListState.Saver) {
        LazyListState()
    }

    /**
     * The first load asks for 50 items, later loads ask for 5, and a new load starts when the user
     * is within 10 items of a loaded edge. cachedIn keeps the loaded pages in viewModelScope, so a
     * new emission from combine reuses them and does not reload.
     */
    private val pagingDataFlow = Pager(
        config = PagingConfig(
            pageSize = 5,
            prefetchDistance = 10,
            enablePlaceholders = true,
            initialLoadSize = 50,
        ),
        pagingSourceFactory = getHistoryActivityListDataSourceInteractor().asPagingSourceFactory()
    ).flow.cachedIn(viewModelScope)


    /**
     * The initial null means "not loaded yet", which is different from an empty list;
     * filterNotNull below waits for the first real list.
     */
    private val monthSummariesFlow = getHistoryActivityMonthSummaryInteractor()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

    val isLoadingFlow = isHistoryActivitiesLoadingInteractor()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = false
        )

    /**
     * Only refreshItems writes this value, by copying isLoadingFlow into it.
     */
    val refreshingState = mutableStateOf(false)

    private var refreshJob: Job? = null

    private var refreshingStateJob: Job? = null

    /**
     * With no replay, an error emitted while nothing collects errorFlow is dropped.
     */
    private val errorEvents = MutableSharedFlow<ErrorType>()
    val errorFlow = errorEvents.asSharedFlow()

    /**
     * This stays null until summaries arrive, then says whether any month has data.
     */
    val hasMonthSummariesFlow = monthSummariesFlow
        .filterNotNull()
        .map { it.isNotEmpty() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

    /**
     * combine emits only after all three sources have emitted, so no items appear before the first
     * summary list. The mapping runs on Dispatchers.Default.
     */
    val items = combine(
        getUserUnitsFlowInteractor(),
        monthSummariesFlow.filterNotNull(),
        pagingDataFlow,
    ) { units, monthSummaries, pagingData ->
        pagingData
            .map { activity ->
                activity.toActivityListItem(
                    units = units, isFitness = getIsFitnessOnlyInteractor(activity.workoutData?.id)
                )
            }
            .insertSeparators { activityBefore, activityAfter ->
                if (activityAfter == null) return@insertSeparators null
                // A header goes before the first item, and before any activity whose year and
                // month differ from the previous one. For example, an activity on 3 March followed
                // by one on 28 February gets a February header between them.
                if (activityBefore != null
                    && activityBefore.createdAt.toLocalDate().year == activityAfter.createdAt.toLocalDate().year
                    && activityBefore.createdAt.toLocalDate().month == activityAfter.createdAt.toLocalDate().month
                ) return@insertSeparators null

                val date = activityAfter.createdAt.toLocalDate()
                // If no summary matches that month, no header is added, and that month's
                // activities show without one.
                val monthSummary = monthSummaries.firstOrNull {
                    it.date.year == date.year && it.date.month == date.month
                } ?: return@insertSeparators null

                HistoryActivityListItem.MonthSummary(
                    titleText = monthSummary.date.formatted("MMMM yyyy"),
                    workoutCount = monthSummary.activitiesAmount,
                    distanceValueText = PropertyType.DISTANCE.formatValue(
                        value = monthSummary.distance,
                        units = units
                    ),
                    distanceUnitsRes = PropertyType.DISTANCE.getUnitsRes(
                        value = monthSummary.distance,
                        units = units
                    )!!
                )
            }
            .insertSeparators { summary, activity ->
                if (summary is HistoryActivityListItem.MonthSummary && activity is HistoryActivityListItem.Activity) {
                    // This pass never inserts anything. It only sets flags: an activity right
                    // after a header starts hidden.
                    activity.isVisibleState.value = false
                } else if (summary is HistoryActivityListItem.Activity && (activity is HistoryActivityListItem.MonthSummary || activity == null)) {
                    // The last activity before a header, or at the end of the list, starts
                    // collapsed.
                    summary.isExpandedState.value = false
                }
                null
            }
    }.flowOn(Dispatchers.Default)

    fun refreshItems() {
        // Collecting a StateFlow never ends on its own, so this keeps refreshingState in step
        // until the next refresh replaces this collector.
        refreshingStateJob?.cancel()
        refreshingStateJob = viewModelScope.launch {
            isLoadingFlow.collect { isLoading ->
                refreshingState.value = isLoading
            }
        }

        refreshJob = viewModelScope.launch {
            // Only the first finished state is used. Its "error_type" output is matched to an
            // ErrorType by key, and a missing or unknown key emits nothing.
            enqueueLoadInteractor().filter { it.state.isFinished }.take(1).map {
                it.outputData.getString("error_type")?.let { key ->
                    ErrorType.values().find { it.key == key }
                }
            }.collect { error ->
                error?.let { errorEvents.emit(it) }
            }
        }
    }
}
