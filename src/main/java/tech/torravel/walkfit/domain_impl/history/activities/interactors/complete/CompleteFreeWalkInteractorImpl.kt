/*
 * Finishes a free walk by saving it locally and then starting three follow-up tasks: queuing the
 * activity to be sent, checking the workouts award for the current date, and trying to complete
 * active challenges with a workouts goal. The save is awaited before the supervisor scope opens,
 * so the follow-ups start only after it returns. The three launched tasks run concurrently, and
 * the function returns only after all of them have finished.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors.complete

import it.czerwinski.android.hilt.annotations.Bound
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlin.time.Duration
import tech.torravel.walkfit.core.provider.CurrentLocalDateProvider
import tech.torravel.walkfit.domain.history.activities.interactors.complete.CompleteFreeWalkInteractor
import tech.torravel.walkfit.domain_impl.awards.interactors.AddWorkoutsAwardIfNeedInteractorImpl
import tech.torravel.walkfit.domain_impl.challenges.interactors.TryToCompleteActiveChallengesInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.SaveLocallyFreeWalkActivityInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.api.send.EnqueueSendHistoryActivityInteractorImpl
import tech.torravel.walkfit.models.challenges.ChallengeGoal
import tech.torravel.walkfit.models.history.activities.GpsData
import tech.torravel.walkfit.models.history.activities.enums.GoalType
import javax.inject.Inject

@Bound
class CompleteFreeWalkInteractorImpl @Inject constructor(
    private val saveLocallyFreeWalkActivityInteractor: SaveLocallyFreeWalkActivityInteractorImpl,
    private val enqueueSendHistoryActivityInteractor: EnqueueSendHistoryActivityInteractorImpl,
    private val addWorkoutsAwardIfNeedInteractor: AddWorkoutsAwardIfNeedInteractorImpl,
    private val tryToCompleteActiveChallengesInteractor: TryToCompleteActiveChallengesInteractorImpl,
    private val currentLocalDateProvider: CurrentLocalDateProvider,
) : CompleteFreeWalkInteractor {

    /**
     * The nullable goals and goalType are passed through unchanged, so a walk without a goal is
     * saved with null for both.
     */
    override suspend fun completeFreeWalk(
        id: String,
        distanceMeter: Double,
        durationMillis: Long,
        calories: Double,
        steps: Int,
        goals: Number?,
        goalType: GoalType?,
        points: List<List<GpsData>>,
    ) {
        // If this save throws, the exception leaves completeFreeWalk right away and none of the
        // three follow-up tasks is launched.
        saveLocallyFreeWalkActivityInteractor(
            id = id,
            distanceMeters = distanceMeter,
            durationMillis = durationMillis,
            calories = calories,
            steps = steps,
            goal = goals,
            goalType = goalType,
            gpsPoints = points,
        )

        // Follow-up work runs independently so one failure does not cancel the others
        supervisorScope {
            launch {
                // The send is queued by the activity id, not the whole record.
                enqueueSendHistoryActivityInteractor.enqueue(Duration.ZERO, id)
            }
            // This task does not wait for the send to be queued, so the award check may run before
            // or after it.
            launch {
                // The date is read once, so the award check uses the date at completion time.
                val currentDate = currentLocalDateProvider.get()
                addWorkoutsAwardIfNeedInteractor.addWorkoutsAwardIfNeed(currentDate)
            }
            launch {
                // The set holds only the WORKOUTS type, so active challenges with other goal types
                // are not checked here.
                tryToCompleteActiveChallengesInteractor.invoke(setOf(ChallengeGoal.Type.WORKOUTS))
            }
        }
    }
}
