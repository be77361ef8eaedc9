/*
 * Supplies LoadPersonalPlanGoalsWorker instances, passing through the caller's Context and
 * WorkerParameters and attaching a personal-plan goals interactor.
 */
package tech.torravel.walkfit

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import tech.torravel.walkfit.DaggerApp_HiltComponents_SingletonC.SingletonCImpl
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.LoadPersonalPlanGoalsInteractorImpl
import tech.torravel.walkfit.domain_impl.personal_plan.workers.LoadPersonalPlanGoalsWorker
import tech.torravel.walkfit.domain_impl.personal_plan.workers.LoadPersonalPlanGoalsWorker_AssistedFactory

class LoadPersonalPlanGoalsWorkerFactory(
    val switchingProvider: SingletonCImpl.SwitchingProvider,
) : LoadPersonalPlanGoalsWorker_AssistedFactory {

    override fun create(context: Context, parameters: WorkerParameters): ListenableWorker {
        // A new LoadPersonalPlanGoalsInteractorImpl is created for each worker and wraps the
        // repository from personalPlanGoalsRepositoryProvider.get(). It is the worker's third
        // constructor argument.
        return LoadPersonalPlanGoalsWorker(
            context,
            parameters,
            LoadPersonalPlanGoalsInteractorImpl(switchingProvider.singletonCImpl.personalPlanGoalsRepositoryProvider.get()),
        )
    }
}
