/*
 * Builds the paged activity history list for the screen. Each activity row carries the user's
 * units, a fitness-only flag and the indoor-steps remote config value. A month header row is
 * inserted before the first activity of each calendar month, using the month summaries. A second
 * separator pass adjusts row state flags next to headers and at the list end. monthSummaries feeds
 * both hasItems and items, and neither produces a value until the summaries have loaded.
 * refreshItems starts a background load, mirrors its loading flag into refreshing, and turns an
 * error key from the finished work into an error event.
 */
package tech.torravel.walkfit.features.history.ui.list

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import androidx.lifecycle.viewmodel.compose.saveable
import androidx.paging.PagingConfig
import androidx.paging.Pager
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
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.fitapps_core.extention.format
import tech.torravel.walkfit.common.models.tools.ErrorType
import tech.torravel.walkfit.components_compose.history.HistoryNavigationData
import tech.torravel.walkfit.core.property.DistanceProperty
import tech.torravel.walkfit.core_android.extensions.property.getDistanceUnitStringRes
import tech.torravel.walkfit.domain.remote_configs.provider.RemoteConfigsProvider
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryActivityListDataSourceInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryActivityMonthSummaryInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.api.load.EnqueueLoadHistoryActivitiesInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.api.load.IsHistoryActivitiesLoadingInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserUnitsFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetIsFitnessOnlyInteractorImpl

@Stable
@HiltViewModel
class HistoryActivityListViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    getHistoryActivityListDataSourceInteractor: GetHistoryActivityListDataSourceInteractorImpl,
    getHistoryActivityMonthSummaryInteractor: GetHistoryActivityMonthSummaryInteractorImpl,
    getUserUnitsFlowInteractor: GetUserUnitsFlowInteractorImpl,
    private val enqueueLoadHistoryActivitiesInteractor: EnqueueLoadHistoryActivitiesInteractorImpl,
    isHistoryActivitiesLoadingInteractor: IsHistoryActivitiesLoadingInteractorImpl,
    private val getIsFitnessOnlyInteractor: GetIsFitnessOnlyInteractorImpl,
    remoteConfigsProvider: RemoteConfigsProvider
) : BaseViewModel() {

    /**
     * Holds the collector that copies isLoadingWork into refreshing; each refreshItems call
     * replaces it.
     */
    var refreshJob: Job? = null

    val loadingState = MutableStateFlow(false)

    /**
     * Saved through SavedStateHandle with LazyListState.Saver, so the scroll position survives
     * recreation of the view model's owner.
     */
    val listState by savedStateHandle.saveable(saver = LazyListState.Saver) {
        LazyListState()
    }

    /**
     * Used as the pagingSourceFactory below, so Pager calls it to get a fresh source each time the
     * current one is invalidated.
     */
    private val listDataSourceFactory =
        getHistoryActivityListDataSourceInteractor.repository.getHistoryActivityListDataSource()

    /**
     * The first load fetches 50 rows, later loads fetch 5, and a load starts once the user is
     * within 10 rows of a loaded edge; cachedIn keeps loaded pages in viewModelScope for new
     * collectors.
     */
    private val pagingData = Pager(
        config = PagingConfig(
            pageSize = 5,
            initialLoadSize = 50,
            prefetchDistance = 10,
        ),
        pagingSourceFactory = listDataSourceFactory
    ).flow.cachedIn(viewModelScope)

    /**
     * The initial null means not loaded yet, which lets hasItems and items wait rather than treat
     * the list as empty.
     */
    private val monthSummaries =
        getHistoryActivityMonthSummaryInteractor.repository.getHistoryActivityMonthsSummary()
            .flowOn(Dispatchers.Default)
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val isLoadingWork =
        isHistoryActivitiesLoadingInteractor.invoke()
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val refreshing = mutableStateOf(false)

    /**
     * Has no replay or buffer, so an error emitted while nothing collects errors is dropped.
     */
    private val errorEvents = MutableSharedFlow<ErrorType>()

    val errors = errorEvents.asSharedFlow()

    /**
     * Stays null until the summaries load, then becomes true when at least one month summary
     * exists.
     */
    val hasItems = monthSummaries
        .filterNotNull()
        .map { summaries ->
            summaries.isNotEmpty()
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val items = run {
        // combine emits again whenever any source changes, such as units or the remote config, and
        // the whole PagingData mapping is rebuilt with the new values.
        combine(
            getUserUnitsFlowInteractor.getUnitsFlow(),
            monthSummaries.filterNotNull(),
            pagingData,
            remoteConfigsProvider.getRemoteConfigValue { it.isIndoorStepsEnabled },
        ) { units, monthSummaries, pagingInfo, showIndoorSteps ->
            pagingInfo.map { listItem ->
                val isFitnessOnly = getIsFitnessOnlyInteractor.isFitnessOnly(listItem.workoutData?.workoutId)
                // gpsRoutes is added as a single route only when it is non-empty, so a row without
                // GPS points gets an empty route list.
                HistoryActivityListItem.Activity(
                    id = listItem.id,
                    createdAt = listItem.createdAt,
                    name = listItem.name,
                    distance = listItem.distanceMeters,
                    duration = listItem.time,
                    calories = listItem.calories.toInt(),
                    steps = listItem.steps,
                    historyNavigationData = HistoryNavigationData.fromGpsRoutes(arrayListOf<List<LatLng>>().apply { listItem.gpsRoutes.takeIf { it.isNotEmpty() }?.let(::add) }),
                    units = units,
                    isFitnessOnly = isFitnessOnly,
                    isEstimated = listItem.isEstimated,
                    workoutActivityType = listItem.workoutData?.workoutActivityType,
                    isTreadmillEnabled = listItem.workoutData?.isTreadmillEnabled,
                    isIndoorStepsEnabled = showIndoorSteps,
                )
            }
                .insertSeparators { prev, next ->
                    next ?: return@insertSeparators null
                    // When next is null no separator goes after the last row; the first row (prev
                    // null) always goes on to the header lookup.
                    val nextDate = next.createdAt.toLocalDate()
                    // Two adjacent rows with the same year and month get nothing between them,
                    // while a change of either starts a new header.
                    if (prev != null && prev.createdAt.toLocalDate().let { it.year == nextDate.year && it.month == nextDate.month }) {
                        return@insertSeparators null
                    }
                    // If no summary matches the month, no header is inserted; a match is shown as
                    // a "MMMM yyyy" title with its count and its distance in the user's units.
                    monthSummaries.firstOrNull { it.date.year == nextDate.year && it.date.month == nextDate.month }
                        ?.let { summary ->
                            HistoryActivityListItem.MonthSummary(
                                dateFormatted = summary.date.format("MMMM yyyy"),
                                activitiesAmount = summary.count,
                                distance = DistanceProperty.formatDistanceValue(summary.distance, units),
                                distanceUnitsRes = DistanceProperty.getDistanceUnitStringRes(Meter(summary.distance), units, false),
                            )
                        }
                }
                // Updates the states of activities next to month headers and list end; inserts nothing
                .insertSeparators { prev, next ->
                    when {
                        // This pass runs on the list that already contains headers, so prev and
                        // next can be MonthSummary rows.
                        prev is HistoryActivityListItem.MonthSummary && next is HistoryActivityListItem.Activity -> {
                            next.firstState.value = false
                        }

                        // A null next means prev is the last loaded row of the list.
                        prev is HistoryActivityListItem.Activity && (next is HistoryActivityListItem.MonthSummary || next == null) -> {
                            prev.secondState.value = false
                        }
                    }
                    null
                }
        }
    }.flowOn(Dispatchers.Default)

    fun refreshItems() {
        // Cancels the previous mirror so repeated refreshes don't leave several collectors writing
        // refreshing.
        refreshJob?.cancel()
        // isLoadingWork is a StateFlow, so refreshing gets the current loading value at once and
        // then follows each change.
        refreshJob = isLoadingWork
            .onEach { isLoading -> refreshing.value = isLoading }
            .launchIn(viewModelScope)
        viewModelScope.launch {
            // Only the first finished work state is used, and take(1) ends the collection after
            // it. A missing "error_type" key, or one that matches no ErrorType key, emits nothing.
            enqueueLoadHistoryActivitiesInteractor.enqueueLoadAndObserve()
                .filterNotNull()
                .filter { it.state.isFinished }
                .take(1)
                .map { it.outputData.getString("error_type") }
                .mapNotNull { key -> key?.let { ErrorType.values().firstOrNull { it.key == key } } }
                .collect { errorType ->
                    errorEvents.emit(errorType)
                }
        }
    }
}
