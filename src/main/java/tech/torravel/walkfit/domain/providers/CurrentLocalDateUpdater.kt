/*
 * Publishes today's date as a StateFlow and refreshes it both when get() is called and whenever
 * the activity observer reports an active activity. get() writes into dateState, which is merged
 * with the activity-driven clock reads into one flow shared eagerly on the main dispatcher, so
 * dateFlow holds a value before anyone collects.
 */
package tech.torravel.walkfit.domain.providers

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import tech.torravel.fitapps_core_android.utils.ActiveActivityObserver
import tech.torravel.walkfit.core.provider.CurrentLocalDateProvider

@Bound
@Singleton
class CurrentLocalDateUpdater @Inject constructor(
    activeActivityObserver: ActiveActivityObserver,
) : CurrentLocalDateProvider {
    /**
     * Public and mutable, so writes from outside this class also reach dateFlow.
     */
    val dateState = MutableStateFlow(LocalDate.now())

    // Re-reads the current date whenever an activity becomes active.
    private val currentDateFlow: StateFlow<LocalDate> = merge(
        dateState,
        activeActivityObserver.isActivityActiveFlow.filter { it }.map { LocalDate.now() }
    ).stateIn(
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main),
        started = SharingStarted.Eagerly,
        initialValue = dateState.value
    )

    override val dateFlow: StateFlow<LocalDate> = currentDateFlow

    /**
     * Reads the clock on every call instead of returning the cached value; because state flows
     * drop equal values, collectors only see a new emission when the day has changed.
     */
    override fun get(): LocalDate {
        val newDate = LocalDate.now()
        dateState.value = newDate
        return newDate
    }
}
