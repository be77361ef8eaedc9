/*
 * Builds CancellationFeedbackViewModel instances from two call-time values, an offer id and an
 * offer type. All other dependencies come from the singleton component reached through the held
 * SwitchingProvider.
 */
package tech.torravel.walkfit

import tech.torravel.fitapps_nps.domain.interactor.EnqueueSendFeedbackWorkerInteractor
import tech.torravel.walkfit.DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider
import tech.torravel.walkfit.ui.cancellation.feedback.CancellationFeedbackViewModel
import tech.torravel.walkfit.ui.cancellation.models.CancellationOfferType

class CancellationFeedbackViewModelAssistedFactory(
    private val provider: SwitchingProvider<*>
) : CancellationFeedbackViewModel.AssistedFactory {
    /**
     * Each call returns a new view model. The analytics tracker comes from the component's
     * provider, and the feedback interactor is looked up by its class on the object that
     * npsDiFactoryProvider returns.
     */
    override fun create(offerId: String, type: CancellationOfferType): CancellationFeedbackViewModel {
        return CancellationFeedbackViewModel(
            offerType = type,
            appName = offerId,
            analyticsTracker = provider.singletonCImpl.appAnalyticsTrackerProvider.get(),
            enqueueSendFeedbackWorker = provider.singletonCImpl.npsDiFactoryProvider.get()
                .get(EnqueueSendFeedbackWorkerInteractor::class),
        )
    }
}
