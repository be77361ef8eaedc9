/*
 * Declares one suspending method that takes a JSON string and returns nothing, so callers must
 * invoke it from a coroutine.
 */
package tech.torravel.walkfit.domain.wear.interactors

interface AddWatchHealthDataPointsToIntradayInteractor {
    suspend fun addHealthDataPoints(json: String)
}
