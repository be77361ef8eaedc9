/*
 * Declares an internal suspending observe call with no arguments or result.
 */
package tech.torravel.walkfit.domain.history.daily_goals.observer

internal interface PedometerStepsObserver {
    suspend fun observe()
}
