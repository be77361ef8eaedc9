/*
 * Adapts a collector of goal types so it can receive plan goals, passing on each value's goal type
 * and CUSTOM in place of a null value.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.details

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.models.personal_plan.PersonalPlanGoals
import tech.torravel.walkfit.models.personal_plan.enums.PersonalPlanGoalType

internal class GoalTypeCollector(private val collector: FlowCollector<PersonalPlanGoalType>) :
    FlowCollector<PersonalPlanGoals?> {
    override suspend fun emit(value: PersonalPlanGoals?) {
        collector.emit(value?.goalType ?: PersonalPlanGoalType.CUSTOM)
    }
}
