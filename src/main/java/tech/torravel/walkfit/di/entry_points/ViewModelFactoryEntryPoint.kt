package tech.torravel.walkfit.di.entry_points

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import tech.torravel.walkfit.ui.cancellation.amazon.gift.AmazonGiftViewModel
import tech.torravel.walkfit.ui.cancellation.feedback.CancellationFeedbackViewModel
import tech.torravel.walkfit.ui.cancellation.reason.CancellationReasonViewModel
import tech.torravel.walkfit.ui.onboarding.SignUpViewModel
import tech.torravel.walkfit.ui.payment.state.WalkBillingViewModel

/**
 * Factories of the view models that take arguments; the ViewModelProvider factories of these
 * screens cast their entry point to this. The component implements it through
 * HiltWrapper_ViewModelFactoryEntryPoint.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ViewModelFactoryEntryPoint {
    fun getWalkBillingViewModelFactory(): WalkBillingViewModel.Factory
    val signUpViewModelFactory: SignUpViewModel.AssistedFactory
    val cancellationFeedbackViewModelFactory: CancellationFeedbackViewModel.AssistedFactory
    fun getCancellationReasonViewModelFactory(): CancellationReasonViewModel.AssistedFactory
    val amazonGiftViewModelFactory: AmazonGiftViewModel.AssistedFactory
}
