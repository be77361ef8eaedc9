/*
 * Creates StartPedometerServiceWorker for WorkManager from only the runtime Context and
 * WorkerParameters.
 */
package tech.torravel.walkfit

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import tech.torravel.walkfit.workers.StartPedometerServiceWorker
import tech.torravel.walkfit.workers.StartPedometerServiceWorker_AssistedFactory

/**
 * Takes no constructor arguments because the worker needs nothing from the dependency graph, so
 * this class holds no reference to the singleton component.
 */
internal class DaggerApp_HiltComponents_SingletonC_SingletonCImpl_SwitchingProvider_41 : StartPedometerServiceWorker_AssistedFactory {
  override fun create(
    appContext: Context,
    workerParams: WorkerParameters,
  ): ListenableWorker = StartPedometerServiceWorker(appContext, workerParams)
}
