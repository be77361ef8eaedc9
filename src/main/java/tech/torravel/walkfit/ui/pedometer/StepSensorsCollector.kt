/*
 * Receives step readings as a flow collector and saves each one as a fitness sample.
 */
package tech.torravel.walkfit.ui.pedometer

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.fitapps_pedometer.model.NewStepsInfo

class StepSensorsCollector(
    private val observer: ActivitySourcesObserver,
) : FlowCollector<NewStepsInfo> {

    override suspend fun emit(value: NewStepsInfo) {
        recordSteps(value)
    }

    private suspend fun recordSteps(newStepsInfo: NewStepsInfo) {
        try {
            // Speed is the provider's current value when the sample is saved, not a value read at
            // the step timestamp.
            observer.fitnessDataManager.saveSample(
                steps = newStepsInfo.steps,
                timestamp = newStepsInfo.timestamp,
                speed = observer.speedProvider.getSpeed().value,
                requiredData = null,
            )
        } catch (error: Exception) {
            // Errors are only logged, so a failed save does not stop the upstream flow.
            GlobalExceptionLogger.logError(error)
        }
    }
}
