/*
 * Hilt module in the singleton component that exposes interactors from the billing, debug-menu and
 * shared libraries. None of these bindings is scoped, so each injection runs its provide method
 * again. The two billing interactors both receive the BillingManager binding from the graph.
 */
package tech.torravel.walkfit.di.modules.provider

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import tech.torravel.fitapps_billing.billing_manager.BillingManager
import tech.torravel.fitapps_billing.domain.interactor.GetBillingCurrencyCodeInteractor
import tech.torravel.fitapps_billing.domain.interactor.ValidateBillingProductsInteractor
import tech.torravel.fitapps_debugmenu.interactor.IsNeedToShowIdentifierPropertyInteractor
import tech.torravel.fitapps_debugmenu.interactor.IsNeedToShowIdentifiersFlowInteractor
import tech.torravel.walkfit.shared.domain.interactor.ComputeWorkoutExerciseActivityDetailsInteractor

/**
 * Library interactors, which carry no injectable constructor. Internal because the shared
 * ComputeWorkoutExerciseActivityDetailsInteractor is.
 */
@Module
@InstallIn(SingletonComponent::class)
internal class InteractorModule {

    /**
     * Refers to the object itself without calling a constructor, so every injection shares one
     * instance even though the binding has no scope.
     */
    @Provides
    fun provideComputeWorkoutExerciseActivityDetailsInteractor() = ComputeWorkoutExerciseActivityDetailsInteractor

    @Provides
    fun provideGetBillingCurrencyCodeInteractor(billingManager: BillingManager) =
        GetBillingCurrencyCodeInteractor(billingManager)

    @Provides
    fun provideIsNeedToShowIdentifierPropertyInteractor() = IsNeedToShowIdentifierPropertyInteractor()

    @Provides
    fun provideIsNeedToShowIdentifiersFlowInteractor() = IsNeedToShowIdentifiersFlowInteractor()

    /**
     * Shares the BillingManager binding with the currency-code interactor; ProviderModule maps
     * that binding to the singleton BillingManagerImpl.
     */
    @Provides
    fun provideValidateBillingProductsInteractor(billingManager: BillingManager) =
        ValidateBillingProductsInteractor(billingManager)
}
