/*
 * Declares a suspending invoke operator that takes one StreakRestDay and returns nothing.
 */
package tech.torravel.walkfit.domain.streaks.interactors

import tech.torravel.walkfit.models.streaks.StreakRestDay

interface SendStreakRestDayInteractor {
    suspend fun send(restDay: StreakRestDay)
}
