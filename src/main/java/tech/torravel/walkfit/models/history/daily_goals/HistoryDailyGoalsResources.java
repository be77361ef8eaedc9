/*
 * Declares an empty final class in the daily goals package, with no members.
 */
package tech.torravel.walkfit.models.history.daily_goals;

public final class HistoryDailyGoalsResources {
}
