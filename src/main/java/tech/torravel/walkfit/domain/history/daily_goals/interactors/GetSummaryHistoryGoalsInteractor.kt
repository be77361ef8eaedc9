package tech.torravel.walkfit.domain.history.daily_goals.interactors

@Suppress("unused")
interface GetSummaryHistoryGoalsInteractor {
    /**
     * Only day and month granularity exist; adding a value breaks every exhaustive when over this
     * enum.
     */
    enum class SummaryPeriod {
        Day,
        Month
    }
}
