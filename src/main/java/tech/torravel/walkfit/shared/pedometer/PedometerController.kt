/*
 * Declares what a pedometer must offer: starting and stopping tracking, taking a state string, and
 * fetching steps asynchronously.
 */
package tech.torravel.walkfit.shared.pedometer

import tech.torravel.fitapps_core.coroutines.BaseCoroutineController

abstract class PedometerController : BaseCoroutineController() {

    abstract fun start()

    abstract fun stop()

    abstract fun updateState(state: String)

    abstract suspend fun fetchSteps(): Any?

}
