package tech.torravel.walkfit.domain_impl.personal_plan.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.personal_plan.interactors.SendPersonalPlanGoalsInteractor
import tech.torravel.walkfit.domain_impl.personal_plan.repository.PersonalPlanGoalsRepository
import tech.torravel.walkfit.models.personal_plan.enums.PersonalPlanGoalType

/**
 * Класс отправляет цель плана за указанную дату, если ее тип не [PersonalPlanGoalType.LOCAL_ONLY].
 *
 * @param repository репозиторий целей плана.
 */
@Bound
class SendPersonalPlanGoalsInteractorImpl @Inject constructor(
    private val repository: PersonalPlanGoalsRepository,
) : SendPersonalPlanGoalsInteractor {

    /**
     * Missing and LOCAL_ONLY goals end the call silently, with no error and no repository write.
     */
    override suspend fun sendGoals(startDate: String) {
        val planGoal = repository.getGoalsByStartDate(startDate)

        // Цели плана за данную дату нет.
        if (planGoal == null) {
            return
        }

        // Локальную цель не отправляем.
        if (planGoal.goalType == PersonalPlanGoalType.LOCAL_ONLY) {
            return
        }

        // Цель не локальная, значит ее нужно отправить.
        repository.saveGoals(listOf(planGoal))
    }
}
