/*
 * Backs the free-walk completion screen: besides the shared CompleteViewModel behaviour, it loads
 * the activity's splits in the user's units and records a difficulty rating. User units are
 * collected eagerly into a StateFlow that starts as null. Once a units value arrives, splits for
 * activityId are fetched, and fetched again whenever units change. Each splits emission, and each
 * locale change, is turned into display items. The selected difficulty is Compose state that both
 * getAnalyticsParams and submitDifficultyFeedback read at call time, so it only counts if it is
 * set before they run.
 */
package tech.torravel.walkfit.ui.complete.free_walk

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import javax.inject.Inject
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.data.analytics.WalkAnalyticsTracker
import tech.torravel.walkfit.domain.history.activities.interactors.GetHistorySplitsInteractor
import tech.torravel.walkfit.domain.history.activities.interactors.SetDifficultyFeedbackInteractor
import tech.torravel.walkfit.domain.interactor.GetLocaleChangedFlowInteractor
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryActivityInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryGpsRoutesInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistorySplitsInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.SetDifficultyFeedbackInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.api.send.EnqueueSendHistoryActivityInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserUnitsFlowInteractorImpl
import tech.torravel.walkfit.models.history.activities.enums.FeedbackDifficultyOption
import tech.torravel.walkfit.ui.complete.CompleteViewModel
import tech.torravel.walkfit.ui.workout.adapter.details.WorkoutInfoItem

@HiltViewModel
class FreeWalkCompleteViewModel @Inject constructor(
    handle: SavedStateHandle,
    getHistoryRoutesInteractor: GetHistoryGpsRoutesInteractorImpl,
    historySplitsInteractor: GetHistorySplitsInteractorImpl,
    getHistoryActivityInteractor: GetHistoryActivityInteractorImpl,
    getUserUnitsFlowInteractor: GetUserUnitsFlowInteractorImpl,
    difficultyFeedbackInteractor: SetDifficultyFeedbackInteractorImpl,
    enqueueSendHistoryActivityInteractor: EnqueueSendHistoryActivityInteractorImpl,
    walkAnalyticsTracker: WalkAnalyticsTracker,
    localeProvider: GetLocaleChangedFlowInteractor,
    @ApplicationContext context: Context,
) : CompleteViewModel(
    handle, walkAnalyticsTracker, getHistoryActivityInteractor,
    getHistoryRoutesInteractor, enqueueSendHistoryActivityInteractor
) {
    /**
     * These hold the interface types, and only getSplits and the invoke call are used on them.
     */
    private val historySplitsInteractor: GetHistorySplitsInteractor = historySplitsInteractor
    private val difficultyFeedbackInteractor: SetDifficultyFeedbackInteractor = difficultyFeedbackInteractor

    /**
     * Stays null until an option is assigned. A null selection is passed unchanged to the feedback
     * interactor and gives a null analytics value.
     */
    val selectedDifficulty = mutableStateOf<FeedbackDifficultyOption?>(null)
    /**
     * Eager sharing starts collecting at construction, so the latest units are kept even with no
     * subscriber. The null start value is filtered out downstream, so splits are never requested
     * before units are known.
     */
    private val userUnits: StateFlow<Units?> = getUserUnitsFlowInteractor().stateIn(
        viewModelScope, SharingStarted.Eagerly, null
    )

    // Rebuilt whenever the units or the locale change
    val splitItems: StateFlow<PersistentList<WorkoutInfoItem>> = userUnits.filterNotNull().flatMapLatest { units ->
        this.historySplitsInteractor.getSplits(activityId, units)
    }.combine(localeProvider.observeLocaleChanges()) { splits, _ ->
        WorkoutInfoItem.fromSplits(splits, userUnits.value!!, context)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, persistentListOf())

    /**
     * The map always has the "difficulty" key. Its value is the selected option's key, or null
     * when nothing is selected.
     */
    override suspend fun getAnalyticsParams() = mapOf(
        "difficulty" to selectedDifficulty.value?.key
    )

    override suspend fun submitDifficultyFeedback() {
        // Sends the current selection, which may be null, for this activity.
        difficultyFeedbackInteractor(activityId, selectedDifficulty.value)
    }
}
