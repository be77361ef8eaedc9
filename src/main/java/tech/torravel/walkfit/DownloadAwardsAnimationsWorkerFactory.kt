/*
 * Creates DownloadAwardsAnimationsWorker from the context and parameters supplied by WorkManager.
 * It wires in a new DownloadAwardsAnimationsInteractorImpl built from the singleton component's
 * award-animation file interactor and file manager.
 */
package tech.torravel.walkfit

import android.content.Context
import androidx.work.WorkerParameters
import tech.torravel.walkfit.domain_impl.awards.interactors.animations.DownloadAwardsAnimationsInteractorImpl
import tech.torravel.walkfit.domain_impl.awards.workers.DownloadAwardsAnimationsWorker
import tech.torravel.walkfit.domain_impl.awards.workers.DownloadAwardsAnimationsWorker_AssistedFactory

internal class DownloadAwardsAnimationsWorkerFactory(
  val provider: DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider<*>
) : DownloadAwardsAnimationsWorker_AssistedFactory {
  override fun create(
    context: Context, params: WorkerParameters
  ): DownloadAwardsAnimationsWorker = DownloadAwardsAnimationsWorker(
      context,
      params,
      DownloadAwardsAnimationsInteractorImpl(provider.singletonCImpl
      .getAwardAnimationFileInteractor(), provider.singletonCImpl.fileManager()),
  )
}
