/*
 * Creates SendPersonalPlanGoalsWorker for WorkManager by pairing the per-run Context and
 * WorkerParameters with a personal-plan goals interactor. A new
 * SendPersonalPlanGoalsInteractorImpl is built on each call around the PersonalPlanGoalsRepository
 * provider. The goal status worker factory reads that same provider.
 */
package tech.torravel.walkfit

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.SendPersonalPlanGoalsInteractorImpl
import tech.torravel.walkfit.domain_impl.personal_plan.repository.PersonalPlanGoalsRepository
import tech.torravel.walkfit.domain_impl.personal_plan.workers.SendPersonalPlanGoalsWorker
import tech.torravel.walkfit.domain_impl.personal_plan.workers.SendPersonalPlanGoalsWorker_AssistedFactory

internal class DaggerApp_HiltComponents_SingletonC_SingletonCImpl_SwitchingProvider_38(
  val switchingProvider: DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider,
) : SendPersonalPlanGoalsWorker_AssistedFactory {
  /**
   * Only the interactor wrapper is new on each call; the repository comes from the component's
   * provider.
   */
  override fun create(
    appContext: Context,
    workerParams: WorkerParameters,
  ): ListenableWorker = SendPersonalPlanGoalsWorker(
      appContext,
      workerParams,
      SendPersonalPlanGoalsInteractorImpl(switchingProvider.singletonCImpl.personalPlanGoalsRepository.get() as PersonalPlanGoalsRepository)
    )
}
