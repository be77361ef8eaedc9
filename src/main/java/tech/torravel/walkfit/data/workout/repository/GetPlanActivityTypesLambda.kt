/*
 * Internal callable whose suspend invoke takes a CoroutineScope and is typed to return a list of
 * PlanActivityType.
 */
package tech.torravel.walkfit.data.workout.repository

import kotlinx.coroutines.CoroutineScope
import tech.torravel.walkfit.models.workout.PlanActivityType

internal class GetPlanActivityTypesLambda {
    operator suspend fun invoke(scope: CoroutineScope): List<PlanActivityType> {
        // Always fails when invoked.
        throw NullPointerException()
    }
}
