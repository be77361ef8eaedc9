package tech.torravel.walkfit.domain_impl.history.daily_goals.repository

/**
 * Declares no members, so holding this type gives access to nothing by itself.
 */
interface HistoryDailyGoalIntradayRepository
