/*
 * Builds the state for a screen that summarizes one recorded history activity, chosen by the "id"
 * argument in the saved state. Each public property is a StateFlow started eagerly in
 * viewModelScope, so loading begins as soon as the view model is created. The loaded activity
 * drives isFitnessOnly. The user's units drive splitItems and detailItems, which are also rebuilt
 * on every locale change so their text follows the current language. A flow that has not yet
 * emitted holds null, or false in the case of isFitnessOnly.
 */
package tech.torravel.walkfit.ui.history.summary

import android.content.Context
import androidx.compose.runtime.Stable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.walkfit.data.analytics.WalkAnalyticsTracker
import tech.torravel.walkfit.domain.interactor.GetLocaleChangedFlowInteractor
import tech.torravel.walkfit.domain.workout.interactors.workout.GetIsFitnessOnlyInteractor
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryActivityInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryDetailsInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryGpsRoutesInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistorySplitsInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserUnitsFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetIsFitnessOnlyInteractorImpl
import tech.torravel.walkfit.models.history.activities.HistoryActivity
import tech.torravel.walkfit.ui.workout.adapter.details.WorkoutInfoItem

/**
 * ViewModel for the history activity summary screen.
 *
 * @property historyActivityId Identifier of the history activity for which
 * summary screen should be shown.
 * @property activity Flow of historical activity model for target [historyActivityId].
 * @property splitItems Flow of split list.
 * It is null until the splits are loaded.
 */
@Stable
@HiltViewModel
internal class HistoryActivitySummaryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    getGpsRoutesInteractor: GetHistoryGpsRoutesInteractorImpl,
    getDetailsInteractor: GetHistoryDetailsInteractorImpl,
    getActivityInteractor: GetHistoryActivityInteractorImpl,
    getSplitsInteractor: GetHistorySplitsInteractorImpl,
    getUnitsInteractor: GetUserUnitsFlowInteractorImpl,
    val analyticsTracker: WalkAnalyticsTracker,
    getLocaleInteractor: GetLocaleChangedFlowInteractor,
    getIsFitnessOnlyInteractor: GetIsFitnessOnlyInteractorImpl,
    @ApplicationContext context: Context
) : BaseViewModel() {
    /**
     * Construction throws IllegalStateException when the "id" argument is missing, so every flow
     * below can rely on a non-null identifier.
     */
    val historyActivityId: String = checkNotNull(savedStateHandle.get<String>("id")) {
        "Can't find history activity identifier in screen arguments"
    }

    /**
     * Holds null until the repository first emits; eager start means collection begins at creation
     * rather than at the first subscriber.
     */
    val activity: StateFlow<HistoryActivity?> =
        getActivityInteractor.repository.getActivityFlow(historyActivityId).stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null,
        )

    private val getIsFitnessOnlyInteractor: GetIsFitnessOnlyInteractor = getIsFitnessOnlyInteractor

    /**
     * Null activities are filtered out, so the value stays false until the activity loads; an
     * activity without workoutInfo also gives false, otherwise the interactor decides from its
     * workoutId.
     */
    val isFitnessOnly: StateFlow<Boolean> = activity
        .filterNotNull()
        .map { activity ->
            activity.workoutInfo?.let {
                getIsFitnessOnlyInteractor(it.workoutId)
            } ?: false
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = false,
        )

    /**
     * Shared unit source for both item lists; null until the units flow first emits.
     */
    private val units =
        getUnitsInteractor()
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = null,
            )

    /**
     * flatMapLatest cancels the splits flow for the previous unit and subscribes anew whenever the
     * unit changes. combine emits only once both splits and a locale value have arrived, then
     * rebuilds on either. The unit given to fromSplits is read from units.value, the latest unit
     * at that moment.
     */
    val splitItems: StateFlow<PersistentList<WorkoutInfoItem>?> =
        combine(
            units.filterNotNull().flatMapLatest { unit ->
                getSplitsInteractor.getSplits(historyActivityId, unit)
            },
            getLocaleInteractor.observeLocaleChanges()
        ) { splitsList, _ ->
            WorkoutInfoItem.fromSplits(
                splits = splitsList,
                units = units.value!!,
                context = context,
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null,
        )

    /**
     * Emits only after details, a non-null unit and a locale value have all arrived; each detail
     * becomes one item, collected into a persistent list.
     */
    val detailItems: StateFlow<PersistentList<WorkoutInfoItem>?> =
        combine(
            getDetailsInteractor.getDetails(historyActivityId),
            units.filterNotNull(),
            getLocaleInteractor.observeLocaleChanges()
        ) { detailsList, unit, _ ->
            detailsList.map { details ->
                WorkoutInfoItem.fromDetail(
                    details = details,
                    units = unit,
                    context = context
                )
            }.toPersistentList()
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null,
        )

    /**
     * Null until the interactor first emits the routes for this activity.
     */
    val gpsRoutes =
        getGpsRoutesInteractor.getGpsRoutes(historyActivityId)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = null,
            )

    companion object
}
