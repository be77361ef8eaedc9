/*
 * Turns raw exercise activity details into display rows: callers write itemsFlow, and items
 * rebuilds every WorkoutInfoItem whenever the details, the user's units or the locale change.
 */
package tech.torravel.walkfit.ui.workout_tracker.adapter.details

import android.content.Context

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn

import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.walkfit.common.models.workout.WorkoutExerciseActivityDetail
import tech.torravel.walkfit.domain.interactor.GetLocaleChangedFlowInteractor
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserUnitsFlowInteractorImpl

@Stable
@HiltViewModel
class WorkoutExerciseActivityDetailsViewModel @Inject constructor(
    getUserUnitsFlowInteractor: GetUserUnitsFlowInteractorImpl,
    getLocaleChangedFlowInteractor: GetLocaleChangedFlowInteractor,
    @ApplicationContext context: Context,
) : BaseViewModel(0) {

    /**
     * Public input: assigning a new value here triggers a rebuild of items; it starts empty, so
     * items starts empty too.
     */
    val itemsFlow: MutableStateFlow<List<WorkoutExerciseActivityDetail>> = MutableStateFlow(emptyList())

    /**
     * The locale value is ignored; its emissions only force the strings to be reformatted. combine
     * emits nothing until all three flows have emitted once, so until then items holds the empty
     * initial list; mapping runs on Dispatchers.Default and collection starts immediately, lasting
     * as long as viewModelScope.
     */
    val items: StateFlow<PersistentList<WorkoutInfoItem>> = combine(
        itemsFlow,
        getUserUnitsFlowInteractor.getUnitsFlow(),
        getLocaleChangedFlowInteractor.observeLocaleChanges(),
    ) { items, units, _ ->
        items.map { item ->
            WorkoutInfoItem.create(
                details = item,
                units = units,
                context = context,
            )
        }.toPersistentList()
    }.flowOn(Dispatchers.Default
    ).stateIn(viewModelScope, SharingStarted.Eagerly, persistentListOf())
}
