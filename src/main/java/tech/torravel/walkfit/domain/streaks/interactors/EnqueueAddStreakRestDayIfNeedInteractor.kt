/*
 * Declares a non-suspending, parameterless invoke operator that returns nothing.
 */
package tech.torravel.walkfit.domain.streaks.interactors

interface EnqueueAddStreakRestDayIfNeedInteractor {
    operator fun invoke()
}
