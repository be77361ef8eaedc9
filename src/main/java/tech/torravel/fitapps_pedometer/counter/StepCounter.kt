package tech.torravel.fitapps_pedometer.counter

import kotlinx.coroutines.flow.Flow
import tech.torravel.fitapps_pedometer.model.NewStepsInfo

/**
 * A consumer's view of the pedometer: the steps detected since it subscribed, one item per
 * detection (see StepCounterManager.createCounter).
 */
interface StepCounter {

    fun observeNewSteps(): Flow<NewStepsInfo>
}
