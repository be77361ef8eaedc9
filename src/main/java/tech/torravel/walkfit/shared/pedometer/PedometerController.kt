/*
 * Declares what a pedometer must offer: starting and stopping tracking, taking a state string, and
 * fetching steps asynchronously.
 */
package tech.torravel.walkfit.shared.pedometer

import kotlinx.coroutines.CoroutineScope
import tech.torravel.fitapps_core.coroutines.BaseCoroutineController

abstract class PedometerController : BaseCoroutineController() {

    /** The controller's own scope; the flows it shares live until stop cancels it. */
    val scope: CoroutineScope get() = executor.scope

    /** The service starts each of its controllers once; onCreate sets up the collectors. */
    open fun start() = onCreate()

    open fun onCreate() = Unit

    open fun stop() = onDestroy()

    open fun onDestroy() = cancel()

    open fun updateState(state: String) = Unit

    open suspend fun fetchSteps(): Any? = null

    /** Takes the action of the intent that started the service, such as a notification button. */
    open fun setSource(action: String) = Unit

    /** Brings the controller's notification up to date. */
    open suspend fun refresh() = Unit

}
