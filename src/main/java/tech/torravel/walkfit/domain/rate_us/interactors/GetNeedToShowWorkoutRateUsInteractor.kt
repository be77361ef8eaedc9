/*
 * Declares a suspending Boolean query. It is not an operator, so calling the instance without
 * invoke() does not compile.
 */
package tech.torravel.walkfit.domain.rate_us.interactors

interface GetNeedToShowWorkoutRateUsInteractor {
    suspend fun invoke(): Boolean
}
