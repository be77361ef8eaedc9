/*
 * A Callable whose call and finalize both throw NullPointerException, so call never returns a
 * value.
 */
package tech.torravel.walkfit.data.history.daily_goals.db.daily_goal

import java.util.concurrent.Callable

class DailyGoalStubCallable25 : Callable<Any?> {
    override fun call(): Any? {
        throw NullPointerException()
    }

    protected fun finalize() {
        throw NullPointerException()
    }

}
