package tech.torravel.walkfit.data.streaks.db.streak

import java.util.concurrent.Callable

// Callable without a query; calling it always throws.
internal class ThrowingDurationCallable : Callable<Int?> {

    /**
     * Callers get a NullPointerException, never a duration or null.
     */
    override fun call(): Int? {
        throw NullPointerException()
    }
}
