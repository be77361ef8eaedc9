/*
 * Turns free-walk splits into display items for the splits list. Callers write to splits; items
 * combines it with locale changes and maps them through WorkoutInfoItem.fromSplits on the Default
 * dispatcher. Units and items both start eagerly in viewModelScope, so they collect from
 * construction until the view model is cleared.
 */
package tech.torravel.walkfit.ui.free_walk.tracker.adapter.splits

import android.content.Context
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.viewModelScope
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.walkfit.domain.interactor.GetLocaleChangedFlowInteractor
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserUnitsFlowInteractorImpl
import tech.torravel.walkfit.models.history.activities.free_walk.FreeWalkActivitySplit
import tech.torravel.walkfit.ui.workout.adapter.details.WorkoutInfoItem

/**
 * The application context is injected, so holding it here does not keep any Activity alive.
 */
@HiltViewModel
class FreeWalkActivitySplitsViewModel @Inject constructor(
    getUserUnitsFlowInteractor: GetUserUnitsFlowInteractorImpl,
    getLocaleChangedFlowInteractor: GetLocaleChangedFlowInteractor,
    @ApplicationContext context: Context
) : BaseViewModel() {

    /**
     * Starts empty, so the first items are built from an empty list.
     */
    val splits = MutableStateFlow<List<FreeWalkActivitySplit>>(emptyList())

    /**
     * Units are read as a snapshot rather than combined, so a units change alone does not rebuild
     * items, and before the first emission fromSplits receives null.
     */
    private val units = getUserUnitsFlowInteractor()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Rebuilt whenever the splits or the app locale change
    val items = combine(
        splits,
        getLocaleChangedFlowInteractor.observeLocaleChanges()
    ) { splits, _ ->
        WorkoutInfoItem.fromSplits(splits, units.value, context)
    }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, persistentListOf())
}
