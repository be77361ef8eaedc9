/*
 * Declares a Flow of Boolean values about plan completion.
 */
package tech.torravel.walkfit.domain.personal_plan.interactors

import kotlinx.coroutines.flow.Flow

interface IsPersonalPlanCompletedFlowInteractor {
    operator fun invoke(): Flow<Boolean>
}
