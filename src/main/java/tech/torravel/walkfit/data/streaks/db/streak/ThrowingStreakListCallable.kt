package tech.torravel.walkfit.data.streaks.db.streak

import java.util.concurrent.Callable

// Callable without a query; calling it always throws.
internal class ThrowingStreakListCallable : Callable<List<DailyGoalStreakDatabaseView>> {

    /**
     * Callers get a NullPointerException, never a list, not even an empty one.
     */
    override fun call(): List<DailyGoalStreakDatabaseView> {
        throw NullPointerException()
    }
}
