package tech.torravel.fitapps_pedometer.counter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import tech.torravel.fitapps_pedometer.model.NewStepsInfo

/**
 * Made by StepCounterManager.createCounter. The manager's dispatcher hands each detection to
 * [stepsListener]; collectors of [observeNewSteps] receive it. Detections made while nobody
 * collects are not kept.
 */
class StepCounterImpl internal constructor() : StepCounter {

    fun interface StepsListener {
        fun onNewSteps(info: NewStepsInfo)
    }

    private val newSteps = MutableSharedFlow<NewStepsInfo>(extraBufferCapacity = 1024)

    internal val stepsListener = StepsListener { info -> newSteps.tryEmit(info) }

    override fun observeNewSteps(): Flow<NewStepsInfo> = newSteps.asSharedFlow()
}
