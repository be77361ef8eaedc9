/*
 * Declares one suspending call taking a date, step counts, a goal and optional award steps.
 */
package tech.torravel.walkfit.domain.awards.interactors

import java.time.LocalDate

interface AddStepsAwardIfNeedInteractor {
    suspend fun addStepsAwardIfNeed(date: LocalDate, steps: Int, stepsGoal: Int, awardSteps: Int?)
}
