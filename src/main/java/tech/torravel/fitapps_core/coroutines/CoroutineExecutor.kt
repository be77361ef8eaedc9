package tech.torravel.fitapps_core.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Runs coroutines in its own [scope] on [dispatcher]. The scope has a supervisor job, so one
 * failing coroutine does not cancel the others.
 */
class CoroutineExecutor(dispatcher: CoroutineDispatcher) {

    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatcher)

    fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = scope.launch(context, block = block)
}
