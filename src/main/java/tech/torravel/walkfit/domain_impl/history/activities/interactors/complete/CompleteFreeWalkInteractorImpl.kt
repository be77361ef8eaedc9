package tech.torravel.walkfit.domain_impl.history.activities.interactors.complete

import it.czerwinski.android.hilt.annotations.Bound
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import tech.torravel.walkfit.core.provider.CurrentLocalDateProvider
import tech.torravel.walkfit.domain.history.activities.interactors.complete.CompleteFreeWalkInteractor
import tech.torravel.walkfit.domain_impl.awards.interactors.AddWorkoutsAwardIfNeedInteractorImpl
import tech.torravel.walkfit.domain_impl.challenges.interactors.TryToCompleteActiveChallengesInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.SaveLocallyFreeWalkActivityInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.api.send.EnqueueSendHistoryActivityInteractorImpl
import tech.torravel.walkfit.models.challenges.ChallengeGoal
import tech.torravel.walkfit.models.history.activities.enums.GoalType

@Bound
class CompleteFreeWalkInteractorImpl(
    private val saveLocallyFreeWalkActivityInteractor: SaveLocallyFreeWalkActivityInteractorImpl,
    private val enqueueSendHistoryActivityInteractor: EnqueueSendHistoryActivityInteractorImpl,
    private val addWorkoutsAwardIfNeedInteractor: AddWorkoutsAwardIfNeedInteractorImpl,
    private val tryToCompleteActiveChallengesInteractor: TryToCompleteActiveChallengesInteractorImpl,
    private val currentLocalDateProvider: CurrentLocalDateProvider,
) : CompleteFreeWalkInteractor {

    /**
     * Saves the walk, then returns only after every follow-up job below has finished, because
     * supervisorScope waits for its children.
     */
    override suspend fun completeFreeWalk(
        name: String,
        distance: Double,
        duration: Long,
        speed: Double,
        steps: Int,
        goalValue: Number,
        type: GoalType,
        locations: List<Location>
    ) {
        // The follow-up jobs start only after this save returns, so an exception here skips all
        // three.
        saveLocallyFreeWalkActivityInteractor.saveLocallyFreeWalkActivity(
            name = name,
            distance = distance,
            duration = duration,
            speed = speed,
            steps = steps,
            goalValue = goalValue,
            type = type,
            locations = locations,
        )

        // Follow-up work runs independently so one failure does not cancel the others
        supervisorScope {
            launch {
                // The send is queued by the activity name, not the whole record.
                enqueueSendHistoryActivityInteractor.enqueueSend(name)
            }
            launch {
                // first() reads the date once and stops collecting, so the award check uses the
                // date at completion time.
                val currentDate = currentLocalDateProvider.getDateFlow().first()
                addWorkoutsAwardIfNeedInteractor.addWorkoutsAwardIfNeed(currentDate)
            }
            launch {
                // Only challenges with a WORKOUTS goal are checked here.
                tryToCompleteActiveChallengesInteractor.invoke(setOf(ChallengeGoal.Type.WORKOUTS))
            }
        }
    }
}
