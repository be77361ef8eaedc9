/*
 * Declares an operator invoke that takes a start LocalDate and an end LocalDate and returns a Flow
 * of Int.
 */
package tech.torravel.walkfit.domain.streaks.interactors

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

interface GetRestDaysAmountInteractor {
    operator fun invoke(startDate: LocalDate, endDate: LocalDate): Flow<Int>
}
