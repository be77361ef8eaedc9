/*
 * Emits goal types into a collector based on a flag. True emits only CUSTOM. False takes a user
 * from the view model: with no birth date it emits CUSTOM, otherwise it forwards the goals flow
 * for that date, mapped to goal types.
 */
package tech.torravel.walkfit.features.settings.personal_details

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.models.personal_plan.enums.PersonalPlanGoalType

private class GoalTypeFlatMapper(
    private val viewModel: PersonalDetailsViewModel
) {

    suspend operator fun invoke(
        collector: FlowCollector<PersonalPlanGoalType>,
        value: Boolean
    ) {
        // emitAll collects the chosen flow to its end, so every goal type that flow produces
        // reaches the collector.
        collector.emitAll(
            when {
                value -> flowOf(PersonalPlanGoalType.CUSTOM)

                else -> {
                    val user = viewModel.userFlow.firstNotNull()
                    when (val birthDate = user.birthDate) {
                        null -> flowOf(PersonalPlanGoalType.CUSTOM)
                        else -> viewModel.personalPlanGoalsFlowInteractor.getGoalsFlow(birthDate)
                            .mapGoalType()
                    }
                }
            }
        )
    }
}
