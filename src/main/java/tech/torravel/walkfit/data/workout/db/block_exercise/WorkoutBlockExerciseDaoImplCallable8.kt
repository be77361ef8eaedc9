/*
 * Stateless Callable whose call throws NullPointerException on every invocation.
 */
package tech.torravel.walkfit.data.workout.db.block_exercise

import java.util.concurrent.Callable

internal class WorkoutBlockExerciseDaoImplCallable8 : Callable<Unit> {
    override fun call() {
        throw NullPointerException()
    }
}
