package tech.torravel.walkfit.data.streaks.db.streak

import java.util.concurrent.Callable

// Callable without a query; calling it always throws.
internal class ThrowingStreakCallable : Callable<DailyGoalStreakDatabaseView?> {

    /**
     * Callers get a NullPointerException, never a view or null.
     */
    override fun call(): DailyGoalStreakDatabaseView? {
        throw NullPointerException()
    }
}
