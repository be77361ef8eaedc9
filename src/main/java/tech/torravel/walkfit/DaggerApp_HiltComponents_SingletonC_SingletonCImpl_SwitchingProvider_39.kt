/*
 * Supplies WorkManager with SendUserGoalsWorker instances, adding a goals-sending interactor and a
 * user interactor to the runtime Context and WorkerParameters.
 */
package tech.torravel.walkfit

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import tech.torravel.walkfit.domain_impl.user.workers.SendUserGoalsWorker
import tech.torravel.walkfit.domain_impl.user.workers.SendUserGoalsWorker_AssistedFactory

internal class DaggerApp_HiltComponents_SingletonC_SingletonCImpl_SwitchingProvider_39(
  val switchingProvider: DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider,
) : SendUserGoalsWorker_AssistedFactory {
  /**
   * Both interactors come from create methods on the singleton component, each invoked once per
   * worker, and they are passed by position: the sender first, then the user getter.
   */
  override fun create(
    appContext: Context,
    workerParams: WorkerParameters,
  ): ListenableWorker = SendUserGoalsWorker(
      appContext,
      workerParams,
      switchingProvider.singletonCImpl.createSendUserGoalsInteractor(),
      switchingProvider.singletonCImpl.createGetUserInteractorImpl()
    )
}
