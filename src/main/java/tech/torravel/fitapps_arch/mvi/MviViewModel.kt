package tech.torravel.fitapps_arch.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tech.torravel.fitapps_core.data.AppError
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.core.extensions.toAppError

/**
 * Base of the screens' view models: the screen reads [state] and [effects] and reports what happens
 * through [handleEvent] (also named [onEvent] and [sendEvent]). Events are handled one at a time,
 * in the order they were sent, on the main thread, after the call that sent them has returned (so
 * an event sent from a subclass's init is handled once the view model is fully built). The
 * subclass's `ModificationScope.handleEvent()` changes the state and sends effects at once, or
 * starts coroutines on [dispatcher] for work that suspends.
 *
 * Each effect reaches one collector once; effects sent while no screen collects wait for the next
 * collector.
 */
abstract class MviViewModel<S : MviState, V : MviEvent, E : MviEffect>(
    initialState: S,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : ViewModel() {

    private val mutableState = MutableStateFlow(initialState)

    /** The state the screen shows. */
    val state: StateFlow<S> = mutableState.asStateFlow()

    /** The states as they change: the same flow as [state]. */
    val changes: Flow<S>
        get() = state

    /** The state at this moment. */
    val currentState: S
        get() = mutableState.value

    private val effectChannel = Channel<E>(Channel.UNLIMITED)

    /** The effects for the screen to carry out, each delivered once. */
    val effects: Flow<E> = effectChannel.receiveAsFlow()

    private val events = Channel<V>(Channel.UNLIMITED)

    init {
        viewModelScope.launch(Dispatchers.Main) {
            for (event in events) {
                ModificationScope(event).handleEvent()
            }
        }
    }

    /** Queues an event for the subclass's `ModificationScope.handleEvent()`. */
    fun sendEvent(event: V) {
        events.trySend(event)
    }

    /** The screen's entry for its events; the same as [sendEvent]. */
    fun handleEvent(event: V) = sendEvent(event)

    fun onEvent(event: V) = sendEvent(event)

    /** Reacts to [ModificationScope.event]. */
    internal abstract fun ModificationScope.handleEvent()

    /**
     * Called with an exception that ended a transaction (see [ModificationScope.launchTransaction]),
     * turned into an [AppError]. Logs it; screens that show errors override it.
     */
    internal open fun StateTransactionScope.handleError(error: AppError) {
        GlobalExceptionLogger.log(error.throwable)
    }

    /** Sends each value of [flow], turned into an event by [mapper], for as long as the view model lives. */
    fun <T> collectEvents(mapper: (T) -> V, flow: Flow<T>): Job =
        viewModelScope.launch(dispatcher) {
            flow.collect { value -> sendEvent(mapper(value)) }
        }

    /** Sends each event of [flow] for as long as the view model lives. */
    fun collectEvents(flow: Flow<V>): Job = collectEvents({ it }, flow)

    /** Sends each event of [flow] for as long as the view model lives. */
    fun collectFlow(flow: Flow<V>): Job = collectEvents(flow)

    /** Sends each event of this flow for as long as the view model lives. */
    @JvmName("collectFlowOf")
    fun Flow<V>.collectFlow(): Job = collectFlow(this)

    /** Starts a transaction for the event of [scope]; see [ModificationScope.launchTransaction]. */
    fun launchTransaction(scope: ModificationScope, block: suspend StateTransactionScope.() -> Unit): Job =
        scope.launchTransaction(block)

    /** Replaces the state with what [reducer] makes of the current one (given as receiver and argument). */
    protected fun changeState(reducer: S.(S) -> S) {
        mutableState.update { state -> state.reducer(state) }
    }

    /** Hands [effect] to the screen. */
    protected fun sendEffect(effect: E) {
        effectChannel.trySend(effect)
    }

    /**
     * What the subclass's `ModificationScope.handleEvent()` can do with one event.
     */
    inner class ModificationScope(val event: V) {

        /** The state at this moment. */
        val state: S
            get() = currentState

        fun changeState(reducer: S.(S) -> S) = this@MviViewModel.changeState(reducer)

        fun sendEffect(effect: E) = this@MviViewModel.sendEffect(effect)

        /** Runs [block] in the view model's scope on its dispatcher, merged with [context]. */
        fun launch(
            context: CoroutineContext = EmptyCoroutineContext,
            block: suspend CoroutineScope.() -> Unit,
        ): Job = viewModelScope.launch(dispatcher + context, block = block)

        /**
         * Runs [block] like [launch]; an exception that escapes it is handed to [handleError] as an
         * [AppError] instead of failing the view model.
         */
        fun launchTransaction(block: suspend StateTransactionScope.() -> Unit): Job = launch {
            val transaction = StateTransactionScope(event)
            try {
                transaction.block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                transaction.handleError(e.toAppError())
            }
        }

        /**
         * Runs [apiAction] like [launch], reporting true to [onProgressChange] while it runs and
         * false once it ends, however it ends. An exception that escapes it goes to [onError];
         * when there is none, or it returns false (not handled), it goes to [handleError] as in
         * [launchTransaction].
         */
        fun launchWithProgress(
            onProgressChange: (Boolean) -> Unit,
            onError: ((Throwable) -> Boolean)? = null,
            apiAction: suspend CoroutineScope.() -> Unit,
        ): Job = launch {
            onProgressChange(true)
            try {
                apiAction()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                if (onError?.invoke(e) != true) {
                    StateTransactionScope(event).handleError(e.toAppError())
                }
            } finally {
                onProgressChange(false)
            }
        }
    }

    /**
     * What a transaction started for an event can do while it runs.
     */
    inner class StateTransactionScope(val event: V) {

        /** The state at this moment; it may have changed since the transaction started. */
        val state: S
            get() = currentState

        fun changeState(reducer: S.(S) -> S) = this@MviViewModel.changeState(reducer)

        fun sendEffect(effect: E) = this@MviViewModel.sendEffect(effect)
    }
}
