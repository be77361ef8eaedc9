/*
 * Gives subclasses a Default-dispatcher executor for launching coroutines, plus a cancel that
 * stops them and then runs the onCancel hook.
 */
package tech.torravel.fitapps_core.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlin.coroutines.EmptyCoroutineContext

abstract class BaseCoroutineController {

    val executor: CoroutineExecutor = CoroutineExecutor(Dispatchers.Default)
    open fun onCancel() {
    }

    fun launch(
        block: suspend CoroutineScope.() -> Unit
    ): Job = executor.launch(EmptyCoroutineContext, block)

    fun cancel() {
        // Cancels only child jobs, leaving the scope's own job active so launch keeps working
        // afterwards.
        executor.scope.coroutineContext.cancelChildren()
        onCancel()
    }
}
