/*
 * Computes daily goal progress as a suspend function: invoke stores the goal and the day's value
 * in a fresh instance tied to the caller's continuation, and invokeSuspend divides them and
 * returns at once without suspending.
 */
package tech.torravel.walkfit.features.statistics.components.graph

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3

/** Gives the daily goal progress as the day's value divided by the goal. */
private class DailyGoalProgressSuspendLambda(
    arity: Int,
    continuation: Continuation<Any?>?,
) : SuspendLambda(arity, continuation), Function3<Float, Double, Continuation<in Float>, Any?> {

    var goal: Float = 0f
    var value: Double = 0.0

    override fun invokeSuspend(p0: Any?): Any? {
        val f = goal
        // The division is done in Double, so goal 2000 and value 1500 give 0.75. A goal of 0 gives
        // Infinity or NaN rather than an exception.
        return (value / f).toFloat()
    }

    override fun invoke(p1: Float, p2: Double, p3: Continuation<in Float>): Any? {
        @Suppress("UNCHECKED_CAST")
        val o3 = DailyGoalProgressSuspendLambda(3, p3 as Continuation<Any?>?)
        // Each call gets its own instance, so calls never share goal or value.
        o3.goal = p1
        o3.value = p2
        return o3.invokeSuspend(Unit)
    }
}
