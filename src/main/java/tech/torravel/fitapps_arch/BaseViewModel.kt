package tech.torravel.fitapps_arch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger

/**
 * Base of the view models that are not [tech.torravel.fitapps_arch.mvi.MviViewModel]s: runs their
 * work in the view model's scope on [dispatcher], so it stops when the view model is cleared.
 */
abstract class BaseViewModel(
    protected val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : ViewModel() {

    /** An exception that escapes a launched block is logged, as the app logs caught ones, not thrown at the app. */
    private val errorHandler = CoroutineExceptionHandler { _, error -> GlobalExceptionLogger.log(error) }

    fun launch(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(dispatcher + errorHandler, block = block)

    /** Holds the view model's scope (cancelled when it is cleared; [dispatcher], errors logged as by [launch]). */
    class ScopeHolder(@JvmField val scope: CoroutineScope)

    /** The scope the view model's flows are shared in and its own jobs run in. */
    val scopeHolder: ScopeHolder
        get() = ScopeHolder(viewModelScope + dispatcher + errorHandler)

    /** The scope that the view model's state flows are shared in, as [scopeHolder]'s. */
    val sharingScope: CoroutineScope
        get() = scopeHolder.scope

    /** Runs analytics work like [launch]. */
    fun launchAnalytics(block: suspend CoroutineScope.() -> Unit): Job = launch(block)

    /** Runs [block] like [launch], reporting true to [loading] while it runs and false once it ends. */
    fun launchWithLoading(loading: (Boolean) -> Unit, block: suspend CoroutineScope.() -> Unit): Job =
        launch {
            loading(true)
            try {
                block()
            } finally {
                loading(false)
            }
        }

    private val shownLoading = MutableStateFlow(false)

    private var shownLoadingCount = 0

    private fun setShownLoading(on: Boolean) = synchronized(shownLoading) {
        shownLoadingCount += if (on) 1 else -1
        shownLoading.value = shownLoadingCount > 0
    }

    /** True while a [loading] block that shows loading runs. */
    fun stateFlow(): StateFlow<Boolean> = shownLoading.asStateFlow()

    /** Runs [block] like [launch]; with [showLoading], [stateFlow] reads true while it runs. */
    fun loading(showLoading: Boolean, block: suspend CoroutineScope.() -> Unit): Job =
        launchWithLoading({ if (showLoading) setShownLoading(it) }, block)
}
