package tech.torravel.fitapps_core.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobKt
import kotlin.coroutines.EmptyCoroutineContext

abstract class BaseCoroutineController {

    /**
     * Each controller owns its own executor, running on Dispatchers.Default.
     */
    val executor: CoroutineExecutor = CoroutineExecutor(Dispatchers.Default)
    open fun onCancel() {
    }

    fun launch(
        block: suspend CoroutineScope.() -> Unit
    ): Job = executor.launch(EmptyCoroutineContext, false, null, block)

    fun cancel() {
        JobKt.c(executor.scope.coroutineContext)
        // Runs after the scope's context is handled, so overrides see that state.
        onCancel()
    }
}
