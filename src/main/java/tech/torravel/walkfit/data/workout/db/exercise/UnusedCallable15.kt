/*
 * Declares a file-private Callable whose call throws NullPointerException every time it runs.
 */
package tech.torravel.walkfit.data.workout.db.exercise

import java.util.concurrent.Callable

private class UnusedCallable15 : Callable<Any?> {
  override fun call(): Any? = throw NullPointerException()
}
