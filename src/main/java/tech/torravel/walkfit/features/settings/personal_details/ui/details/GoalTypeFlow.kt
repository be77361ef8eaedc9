package tech.torravel.walkfit.features.settings.personal_details.ui.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.models.personal_plan.PersonalPlanGoals
import tech.torravel.walkfit.models.personal_plan.enums.PersonalPlanGoalType

internal class GoalTypeFlow(private val flow: Flow<PersonalPlanGoals?>) :
    Flow<PersonalPlanGoalType> {
    override suspend fun collect(fc: FlowCollector<PersonalPlanGoalType>) {
        // Every collection of this flow collects the source again, mapping each value through
        // GoalTypeCollector.
        flow.collect(GoalTypeCollector(fc))
    }
}
