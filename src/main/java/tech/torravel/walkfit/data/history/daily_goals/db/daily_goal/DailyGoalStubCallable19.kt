/*
 * A Callable whose call always throws NullPointerException and never returns a value.
 */
package tech.torravel.walkfit.data.history.daily_goals.db.daily_goal

import java.util.concurrent.Callable

class DailyGoalStubCallable19 : Callable<Any?> {
    override fun call(): Any? {
        throw NullPointerException()
    }

}
