/*
 * Turns the interactor's flow of completed challenges into screen state. Construction dispatches
 * SetUp, which subscribes to the flow and wraps each emission in a DataUpdated event. Handling
 * that event maps the challenges into list items that mark the first and last positions, then
 * replaces the state's list. Until the first emission arrives, the state holds an empty list.
 */
package tech.torravel.walkfit.features.challenges.ui.previous

import androidx.compose.runtime.Stable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineDispatcher
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.domain_impl.challenges.interactors.GetAllCompletedChallengesInteractorImpl
import tech.torravel.walkfit.features.challenges.ui.previous.model.CompletedChallengeItem
import tech.torravel.walkfit.features.challenges.ui.previous.model.PreviousChallengesEffect
import tech.torravel.walkfit.features.challenges.ui.previous.model.PreviousChallengesEvent
import tech.torravel.walkfit.features.challenges.ui.previous.model.PreviousChallengesState

@Stable
@HiltViewModel
class PreviousChallengesViewModel @Inject constructor(
    private val getAllCompletedChallengesInteractor: GetAllCompletedChallengesInteractorImpl,
    dispatcher: CoroutineDispatcher,
) : MviViewModel<PreviousChallengesState, PreviousChallengesEvent, PreviousChallengesEffect>(
    initialState = PreviousChallengesState(
        completedChallenges = persistentListOf()
    ),
    dispatcher = dispatcher
) {

    init {
        // Dispatching SetUp from init starts collection as soon as the view model exists, so the
        // screen never has to send a start event.
        handleEvent(PreviousChallengesEvent.SetUp)
    }

    override fun ModificationScope.handleEvent() {
        when (val action = event) {
            PreviousChallengesEvent.SetUp -> {
                val flow = getAllCompletedChallengesInteractor.getAllCompletedChallenges()
                collectEvents(
                    { challenges -> PreviousChallengesEvent.DataUpdated(challenges) },
                    flow
                )
            }

            is PreviousChallengesEvent.DataUpdated -> {
                // Example: with three challenges, index 0 gets roundedTop, index 2 gets
                // roundedBottom and index 1 gets neither. A single challenge gets both flags, and
                // an empty emission yields an empty list.
                val innerData = action.completedChallenges.mapIndexed { index, challenge ->
                    CompletedChallengeItem(
                        type = challenge.type,
                        roundedTop = index == 0,
                        roundedBottom = index == action.completedChallenges.size - 1,
                        completedTimes = challenge.completedTimes
                    )
                }.toPersistentList()

                // copy keeps any other state fields and swaps in the new persistent list, which
                // Compose can treat as immutable input.
                changeState { oldState -> oldState.copy(completedChallenges = innerData) }
            }
        }
    }
}
