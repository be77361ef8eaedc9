/*
 * Callable with a Long result, declared in the split DAO's package.
 */
package tech.torravel.walkfit.data.history.daily_goals.db.split;

import java.util.concurrent.Callable;

class HistoryDailyGoalSplitDao_Impl$7 implements Callable<Long> {
  @Override
  public Long call() {
    throw null;
  }
}
