/*
 * Declares an operator invoke that returns a Flow of Int, so callers collect the values rather
 * than read one.
 */
package tech.torravel.walkfit.domain.rate_us.interactors

import kotlinx.coroutines.flow.Flow

interface GetAmountRateUsAttemptsInteractor {
    operator fun invoke(): Flow<Int>
}
