/*
 * Takes a snapshot of the total activity count and loads the workout awards already achieved. It
 * then adds each workout award type whose completion threshold the count has reached and that
 * isn't achieved yet.
 */
package tech.torravel.walkfit.domain_impl.awards.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import tech.torravel.walkfit.data.awards.repository.AwardsRepositoryImpl
import tech.torravel.walkfit.domain.awards.interactors.AddWorkoutsAwardIfNeedInteractor
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryActivityAmountInteractorImpl
import tech.torravel.walkfit.models.awards.AwardCategory
import tech.torravel.walkfit.models.awards.AwardType

@Bound
class AddWorkoutsAwardIfNeedInteractorImpl @Inject constructor(
    private val repository: AwardsRepositoryImpl,
    private val addAwardInteractor: AddAwardInteractorImpl,
    private val getHistoryActivityAmountInteractor: GetHistoryActivityAmountInteractorImpl,
) : AddWorkoutsAwardIfNeedInteractor {

    /**
     * Checks the workout amount and inserts the corresponding award types, not achieved yet,
     * associated with activity completion on [activityDate].
     */
    override suspend fun addWorkoutsAwardIfNeed(activityDate: LocalDate) {
        // first() suspends until the flow emits once and ignores later updates, so the count
        // reflects only that moment.
        val activitiesAmount = getHistoryActivityAmountInteractor.getActivityAmountFlow().first().toInt()
        val achievedAwardTypes = repository.getAchievedAwardTypes(AwardCategory.WORKOUTS)
        // For example, with thresholds 1, 5, 10 and 25, a count of 12 and only 1 achieved, the
        // types for 5 and 10 are kept.
        val workoutAwardTypes = AwardType.WorkoutAwardType.entries.filter { type ->
            type.completesAmount <= activitiesAmount && !achievedAwardTypes.contains(type)
        }
        // Several awards can be added in one call when the count has passed more than one
        // unachieved threshold, each dated at activityDate.
        for (type in workoutAwardTypes) {
            addAwardInteractor.addAward(type, activityDate)
        }
    }
}
