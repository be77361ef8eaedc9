/*
 * Contract for enqueuing a daily goals load without suspending the caller.
 */
package tech.torravel.walkfit.domain.history.daily_goals.interactors


import java.time.LocalDate

import tech.torravel.walkfit.models.other.Order

interface EnqueueLoadDailyGoalsInteractor {
    /**
     * Date may be null, and trigger is a free-form String rather than an enum, so any text
     * compiles here.
     */
    fun enqueueLoad(
        date: LocalDate?,
        sortOrder: Order,
        processDailyGoals: Boolean,
        trigger: String,
    )
}
