/*
 * Declares one suspending call that takes only a LocalDate and returns nothing.
 */
package tech.torravel.walkfit.domain.awards.interactors

import java.time.LocalDate

interface AddWorkoutsAwardIfNeedInteractor {
    suspend fun addWorkoutsAwardIfNeed(date: LocalDate)
}
