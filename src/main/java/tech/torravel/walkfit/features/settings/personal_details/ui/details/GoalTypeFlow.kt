/*
 * Converts a stream of plan goals into a stream of goal types by collecting the source through
 * GoalTypeCollector. The view-model extension switches between a fixed CUSTOM stream and that
 * converted plan-goals stream. Which one it uses depends on the latest hasCustomGoalType value.
 * transformLatest cancels the inner stream it is emitting from each time a new boolean arrives.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.details

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.models.personal_plan.PersonalPlanGoals
import tech.torravel.walkfit.models.personal_plan.enums.PersonalPlanGoalType

internal class GoalTypeFlow(private val flow: Flow<PersonalPlanGoals?>) :
    Flow<PersonalPlanGoalType> {
    override suspend fun collect(fc: FlowCollector<PersonalPlanGoalType>) {
        flow.collect(GoalTypeCollector(fc))
    }
}

// Custom goal type wins; otherwise the goal type follows the plan that started on the user's start date.
@OptIn(ExperimentalCoroutinesApi::class)
internal fun PersonalDetailsViewModel.goalTypeFlow(
    hasCustomGoalTypeFlow: Flow<Boolean>
): Flow<PersonalPlanGoalType> =
    hasCustomGoalTypeFlow.transformLatest { hasCustomGoalType ->
        val goalTypeFlow = if (hasCustomGoalType) {
            flowOf(PersonalPlanGoalType.CUSTOM)
        } else {
            // The start date is read once from the user snapshot, so a later change to the user's
            // start date is not followed until the boolean emits again.
            val startPlanDate = userFlow.firstNotNull().startPlanDate
            if (startPlanDate != null) {
                GoalTypeFlow(personalPlanGoalsFlowInteractor(startPlanDate))
            } else {
                flowOf(PersonalPlanGoalType.CUSTOM)
            }
        }
        // Keeps forwarding inner values until that stream completes or the next boolean cancels
        // it.
        emitAll(goalTypeFlow)
    }
