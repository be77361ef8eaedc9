/*
 * Builds an NpsViewModel for one feedback prompt described by type, period and source. Six NPS
 * interactors are looked up by class from an NpsDiFactory taken from the singleton component, and
 * each result is cast to the requested interface. The user email interactor is instead built
 * directly over the app's UserRepository. The NpsConfig, the tracker and the dispatcher are also
 * taken from the component and handed over unchanged.
 */
package tech.torravel.walkfit

import tech.torravel.fitapps_nps.NpsDiFactory
import tech.torravel.fitapps_nps.domain.interactor.EnqueueSendFeedbackWorkerInteractor
import tech.torravel.fitapps_nps.domain.interactor.GetCurrentActiveDayFlowInteractor
import tech.torravel.fitapps_nps.domain.interactor.GetEmailInteractor
import tech.torravel.fitapps_nps.domain.interactor.GetPeriodInteractor
import tech.torravel.fitapps_nps.domain.interactor.NeedToSkipEmailFlowInteractor
import tech.torravel.fitapps_nps.domain.interactor.SaveEmailInteractor
import tech.torravel.fitapps_nps.domain.model.NpsConfig
import tech.torravel.walkfit.DaggerApp_HiltComponents_SingletonC.ViewModelCImpl.SwitchingProvider
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.di.modules.provider.ToolsModule_ProvideViewModelDispatcherFactory
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserEmailInteractorImpl
import tech.torravel.walkfit.domain_impl.user.repository.UserRepository
import tech.torravel.walkfit.features.nps.ui.NpsViewModel

internal class NpsViewModelFactory(
    val switchingProvider: SwitchingProvider,
) : NpsViewModel.AssistedFactory {
  override fun create(
    type: Int,
    period: Int,
    source: String,
  ): NpsViewModel {
    val tracker = switchingProvider.singletonCImpl.appAnalyticsTrackerProvider.get() as AppAnalyticsTracker
    val singletonCImpl = switchingProvider.singletonCImpl
    val npsConfig = singletonCImpl.npsConfigProvider.get() as NpsConfig
    // npsDiFactoryProvider.get() is called again before each lookup, and whether those calls share
    // one NpsDiFactory depends on its binding scope. Each lookup only needs the factory to return
    // an instance of the requested class; otherwise the cast throws ClassCastException.
    val saveEmailDiFactory = singletonCImpl.npsDiFactoryProvider.get() as NpsDiFactory
    val saveEmailInteractor = saveEmailDiFactory.get(SaveEmailInteractor::class) as SaveEmailInteractor
    val feedbackDiFactory = singletonCImpl.npsDiFactoryProvider.get() as NpsDiFactory
    val enqueueSendFeedbackWorkerInteractor =
        feedbackDiFactory.get(EnqueueSendFeedbackWorkerInteractor::class) as EnqueueSendFeedbackWorkerInteractor
    val getEmailDiFactory = singletonCImpl.npsDiFactoryProvider.get() as NpsDiFactory
    val getEmailInteractor = getEmailDiFactory.get(GetEmailInteractor::class) as GetEmailInteractor
    val userRepository = singletonCImpl.userRepositoryProvider.get() as UserRepository
    // The user email interactor is the only one built here from the app's own repository rather
    // than from the NPS factory.
    val getUserEmailInteractor = GetUserEmailInteractorImpl(userRepository)
    val periodDiFactory = singletonCImpl.npsDiFactoryProvider.get() as NpsDiFactory
    val getPeriodInteractor = periodDiFactory.get(GetPeriodInteractor::class) as GetPeriodInteractor
    val activeDayDiFactory = singletonCImpl.npsDiFactoryProvider.get() as NpsDiFactory
    val getCurrentActiveDayFlowInteractor =
        activeDayDiFactory.get(GetCurrentActiveDayFlowInteractor::class) as GetCurrentActiveDayFlowInteractor
    val skipEmailDiFactory = singletonCImpl.npsDiFactoryProvider.get() as NpsDiFactory
    val needToSkipEmailFlowInteractor =
        skipEmailDiFactory.get(NeedToSkipEmailFlowInteractor::class) as NeedToSkipEmailFlowInteractor
    val dispatcher =
        ToolsModule_ProvideViewModelDispatcherFactory.provideViewModelDispatcher(singletonCImpl.toolsModule)
    // The view model takes source first and then type and period, which differs from the order of
    // create's parameters. type and period are both Int, so swapping them would still compile;
    // keep these positions matched whenever either list changes.
    return NpsViewModel(source, type, period, tracker, npsConfig, saveEmailInteractor,
        enqueueSendFeedbackWorkerInteractor, getEmailInteractor, getUserEmailInteractor, getPeriodInteractor,
        getCurrentActiveDayFlowInteractor, needToSkipEmailFlowInteractor, dispatcher)
  }
}
