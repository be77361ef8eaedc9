/*
 * Defines a Callable whose call always throws NullPointerException and never returns.
 */
package tech.torravel.walkfit.data.workout.db.content_hash

import java.util.concurrent.Callable

private class ContentHashDaoImplCallable11() : Callable<Unit> {
    override fun call() {
        throw NullPointerException()
    }

}
