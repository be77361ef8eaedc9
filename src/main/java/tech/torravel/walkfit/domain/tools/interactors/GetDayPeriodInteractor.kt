/*
 * Invoked as a function, it returns a Flow that emits DayPeriod values.
 */
package tech.torravel.walkfit.domain.tools.interactors

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.other.DayPeriod

interface GetDayPeriodInteractor {
    operator fun invoke(): Flow<DayPeriod>
}
