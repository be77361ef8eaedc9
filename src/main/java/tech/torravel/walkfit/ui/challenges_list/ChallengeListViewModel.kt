/*
 * Exposes challenge data to a challenge list screen as flows. The raw challenge list is shared as
 * a StateFlow that starts at null, and a derived flow groups that list by challenge type for
 * display. Grouping waits for the first non-null list and runs on the default dispatcher. The
 * scheduled workout flow is passed through as the interactor returns it.
 */
package tech.torravel.walkfit.ui.challenges_list

import core.shared.app.domain.interactor.challenge.GetChallengesFlowInteractor
import tech.torravel.walkfit.domain.workout.interactors.workout.GetScheduledWorkoutFlowInteractor
import tech.torravel.walkfit.features.challenges.ui.list.model.ChallengeItem
import tech.torravel.walkfit.models.challenges.ChallengeType
import core.shared.app.ui.challenges.ChallengeGroup
import tech.torravel.fitapps_arch.BaseViewModel
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class ChallengeListViewModel(
    getScheduledWorkoutFlowInteractor: GetScheduledWorkoutFlowInteractor,
    getChallengesFlowInteractor: GetChallengesFlowInteractor,
) : BaseViewModel(Dispatchers.Default) {
    /**
     * WhileSubscribed with no timeout stops the upstream as soon as the last collector leaves. The
     * initial null means "not loaded yet", which differs from an empty list.
     */
    val challenges: StateFlow<List<ChallengeItem>?> = getChallengesFlowInteractor
        .execute()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Unlike challenges, this flow is not wrapped in stateIn, so it has no initial value held by
     * the view model.
     */
    val scheduledWorkout = getScheduledWorkoutFlowInteractor.execute()

    // Groups the loaded challenges by type, skipping unknown types and empty groups
    val groupedChallenges = challenges
        .filterNotNull()
        .map { value ->
            value
                .groupBy { it.challenge.type }
                .filterKeys { it != ChallengeType.UNKNOWN }
                .filterValues { it.isNotEmpty() }
                .map { (type, challenges) ->
                    ChallengeGroup(
                        type = type,
                        challenges = challenges,
                    )
                }
        }
        .flowOn(Dispatchers.Default)
}
