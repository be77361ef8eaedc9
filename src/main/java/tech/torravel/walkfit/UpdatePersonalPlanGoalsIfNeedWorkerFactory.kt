/*
 * Builds an UpdatePersonalPlanGoalsIfNeedWorker for WorkManager, passing through the context and
 * parameters it was called with. The worker's single interactor combines five parts: the personal
 * plan goals repository, a recommended-plan creator, a user getter, a goals adder and a user-goals
 * updater. Each part is resolved or constructed before that interactor is assembled.
 */
package tech.torravel.walkfit

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import dagger.internal.Preconditions
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.UpdateCurrentPersonalPlanGoalsIfNeedInteractorImpl
import tech.torravel.walkfit.domain_impl.personal_plan.workers.UpdatePersonalPlanGoalsIfNeedWorker
import tech.torravel.walkfit.domain_impl.personal_plan.workers.UpdatePersonalPlanGoalsIfNeedWorker_AssistedFactory
import tech.torravel.walkfit.domain_impl.user.interactors.UpdateUserGoalsInteractorImpl

internal class UpdatePersonalPlanGoalsIfNeedWorkerFactory(
  val switchingProvider: DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider,
) : UpdatePersonalPlanGoalsIfNeedWorker_AssistedFactory {
  override fun createUpdatePersonalPlanGoalsIfNeedWorker(context: Context,
      parameters: WorkerParameters): ListenableWorker {
    val personalPlanGoalsRepository =
        switchingProvider.singletonCImpl.personalPlanGoalsRepository.get()
    // The recommended-plan interactor comes from a static helper that takes no component argument,
    // unlike the calls around it.
    val createRecommendedPersonalPlanInteractorImpl = DaggerApp_HiltComponents_SingletonC.SingletonCImpl.createRecommendedPersonalPlanInteractor()
    val getUserInteractorImpl = switchingProvider.singletonCImpl.getUserInteractorImpl()
    val addPersonalPlanGoalsInteractorImpl = switchingProvider.singletonCImpl.addPersonalPlanGoalsInteractorImpl()
    val context_ = switchingProvider.singletonCImpl.applicationModule.context
    Preconditions.b(context_)
    val userRepository = switchingProvider.singletonCImpl.userRepository.get()
    // The user-goals updater pairs the applicationModule context with the user repository and is
    // built anew on each call.
    val updateUserGoalsInteractorImpl = UpdateUserGoalsInteractorImpl(context_, userRepository)
    // The five constructor arguments are positional and must stay in this order: repository, plan
    // creator, user getter, goals adder, goals updater.
    val updateCurrentPersonalPlanGoalsIfNeedInteractorImpl = UpdateCurrentPersonalPlanGoalsIfNeedInteractorImpl(personalPlanGoalsRepository, createRecommendedPersonalPlanInteractorImpl, getUserInteractorImpl, addPersonalPlanGoalsInteractorImpl, updateUserGoalsInteractorImpl)
    // The context given to the worker is the caller's, not the applicationModule one used by the
    // updater above.
    return UpdatePersonalPlanGoalsIfNeedWorker(context, parameters,
        updateCurrentPersonalPlanGoalsIfNeedInteractorImpl)
  }
}
