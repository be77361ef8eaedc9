/*
 * Turns the one-shot check of whether the app is exempt from battery optimization into a stream of
 * Booleans. The check runs once when collection starts and again on every ON_RESUME event from the
 * shared activity observer. Consecutive equal results are dropped.
 */
package tech.torravel.walkfit.domain_impl.battery.interactors

import androidx.lifecycle.Lifecycle
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.channelFlow
import tech.torravel.fitapps_core_android.utils.ActiveActivityObserver
import tech.torravel.walkfit.domain.battery.interactors.IsIgnoringBatteryOptimizationFlowInteractor
import tech.torravel.walkfit.domain_impl.tools.interactors.IsIgnoringBatteryOptimizationsInteractorImpl

@Bound
class IsIgnoringBatteryOptimizationFlowInteractorImpl @Inject constructor(
    private val activeActivityObserver: ActiveActivityObserver,
    private val isIgnoringBatteryOptimizationInteractor: IsIgnoringBatteryOptimizationsInteractorImpl,
) : IsIgnoringBatteryOptimizationFlowInteractor {

    /**
     * The producer runs only while the lifecycleEvents collection runs, so this flow ends when
     * that stream completes or when the collector cancels.
     */
    override operator fun invoke(): Flow<Boolean> = channelFlow {
        // distinctUntilChanged means a resume that finds the same state as before (for example
        // true, then true) sends nothing downstream.
        emitIgnoringBatteryOptimization()
    }.distinctUntilChanged()

    // Emits the current state, then re-checks it every time an activity is resumed
    private suspend fun ProducerScope<Boolean>.emitIgnoringBatteryOptimization() {
        send(isIgnoringBatteryOptimizationInteractor())
        activeActivityObserver.lifecycleEvents
            .filter { it == Lifecycle.Event.ON_RESUME }
            .collect { send(isIgnoringBatteryOptimizationInteractor()) }
    }
}
