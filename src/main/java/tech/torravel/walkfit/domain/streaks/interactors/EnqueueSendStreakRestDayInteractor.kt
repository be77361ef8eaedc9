/*
 * Declares an enqueue call taking a StreakRestDay and a Duration, returning nothing.
 */
package tech.torravel.walkfit.domain.streaks.interactors

import java.time.Duration

import tech.torravel.walkfit.models.streaks.StreakRestDay

interface EnqueueSendStreakRestDayInteractor {
    fun enqueue(
        restDay: StreakRestDay,
        initialDelay: Duration,
    )
}
