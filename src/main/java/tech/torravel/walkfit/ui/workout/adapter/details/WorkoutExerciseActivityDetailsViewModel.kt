/*
 * Turns workout exercise details into display-ready list items for Compose. The details state, the
 * user's units and the locale-change stream are combined, so the list is rebuilt whenever any of
 * them emits. The locale value itself is ignored and only triggers reformatting of the localized
 * text. The result is held as a StateFlow that starts as an empty persistent list.
 */
package tech.torravel.walkfit.ui.workout.adapter.details

import android.content.Context
import androidx.compose.runtime.Stable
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
import tech.torravel.walkfit.domain.interactor.GetLocaleChangedFlowInteractor
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserUnitsFlowInteractorImpl
import tech.torravel.walkfit.models.workout.WorkoutExerciseActivityDetail

@Stable
@HiltViewModel
internal class WorkoutExerciseActivityDetailsViewModel @Inject constructor(
    getUserUnitsInteractor: GetUserUnitsFlowInteractorImpl,
    getLocaleChangedFlowInteractor: GetLocaleChangedFlowInteractor,
    @ApplicationContext context: Context
) : BaseViewModel() {

    /**
     * Starts empty, so items is an empty list until details are set.
     */
    val detailsState = MutableStateFlow<List<WorkoutExerciseActivityDetail>>(emptyList())

    /**
     * combine emits only after all three sources have emitted once; until then stateIn supplies
     * the empty persistentListOf initial value.
     */
    val items: StateFlow<PersistentList<WorkoutInfoItem>> = combine(
        detailsState,
        getUserUnitsInteractor(),
        getLocaleChangedFlowInteractor.observeLocaleChanges()
    ) { details, units, _ ->
        details.map { detail ->
            WorkoutInfoItem.fromDetail(detail, units, context)
        }.toPersistentList()
    }.flowOn(Dispatchers.Default)
        .stateIn(viewModelIOScope, SharingStarted.Eagerly, persistentListOf())

}
