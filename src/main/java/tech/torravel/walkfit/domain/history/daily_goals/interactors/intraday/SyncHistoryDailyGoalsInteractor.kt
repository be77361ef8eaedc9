package tech.torravel.walkfit.domain.history.daily_goals.interactors.intraday

import tech.torravel.fitapps_core.enums.EnumWithKey
import tech.torravel.walkfit.domain.history.daily_goals.SendIntradayTrigger

interface SyncHistoryDailyGoalsInteractor {
    /**
     * Suspends until done; the trigger may be null, the Strategy is required.
     */
    suspend fun sync(trigger: SendIntradayTrigger?, strategy: Strategy)

    /**
     * Each key is a separate string, so renaming a constant does not change its key.
     */
    enum class Strategy(override val key: String): EnumWithKey {
        DEFAULT("default"),
        PERIODIC("periodic")
    }
}
