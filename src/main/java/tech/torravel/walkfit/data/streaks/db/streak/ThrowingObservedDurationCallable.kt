package tech.torravel.walkfit.data.streaks.db.streak

import java.util.concurrent.Callable

// Callable without a query; calling or finalizing it always throws.
internal class ThrowingObservedDurationCallable : Callable<Int?> {

    override fun call(): Int? {
        throw NullPointerException()
    }

    /**
     * The JVM ignores an exception escaping finalize; it only ends finalization.
     */
    protected fun finalize() {
        throw NullPointerException()
    }
}
