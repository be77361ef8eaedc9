/*
 * Empty final class: no fields, methods, state or behavior.
 */
package tech.torravel.walkfit.domain.history.daily_goals;

public final class HistoryDailyGoalsResources {
}
