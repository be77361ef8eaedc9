/*
 * Implements the assisted factory for CancellationReasonViewModel: the caller supplies only the
 * CancelFlowType, and the other constructor arguments are pulled from the SingletonCImpl reached
 * through switchingProvider.
 */
package tech.torravel.walkfit

import tech.torravel.walkfit.DaggerApp_HiltComponents_SingletonC.SingletonCImpl
import tech.torravel.walkfit.domain_impl.user.interactors.LoadCurrentSubscriptionInteractorImpl
import tech.torravel.walkfit.models.remote_configs.enums.CancelFlowType
import tech.torravel.walkfit.ui.cancellation.reason.CancellationReasonViewModel

class CancellationReasonViewModelFactory(
    val switchingProvider: SingletonCImpl.SwitchingProvider,
) : CancellationReasonViewModel.AssistedFactory {

    override fun create(type: CancelFlowType): CancellationReasonViewModel {
        // Every view model gets a new LoadCurrentSubscriptionInteractorImpl that wraps the
        // subscription repository, along with the tracker from appAnalyticsTrackerProvider.get().
        return CancellationReasonViewModel(
            type,
            switchingProvider.singletonCImpl.appAnalyticsTrackerProvider.get(),
            LoadCurrentSubscriptionInteractorImpl(switchingProvider.singletonCImpl.subscriptionRepositoryImpl()),
        )
    }
}
