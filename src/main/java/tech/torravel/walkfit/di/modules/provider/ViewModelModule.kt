/*
 * Hands the singleton graph three view model factory objects, each built directly from its
 * injected collaborators. No method carries a scope, so each request builds a new Factory.
 */
package tech.torravel.walkfit.di.modules.provider

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import tech.torravel.fitapps_billing.ui.PaymentHelper
import tech.torravel.fitapps_debugmenu.data.DebugPrefsManager
import tech.torravel.fitapps_debugmenu.remote_config.source.RemoteConfigSource
import tech.torravel.fitapps_debugmenu.remote_config.ui.EditRemoteConfigViewModel
import tech.torravel.fitapps_nps.ui.NpsMviViewModel
import tech.torravel.walkfit.ui.payment.state.WalkBillingViewModel

/**
 * Factories of the library view models, which have no Hilt view model binding. Internal because
 * EditRemoteConfigViewModel.Factory is.
 */
@Module
@InstallIn(SingletonComponent::class)
internal class ViewModelModule {

    /**
     * The PaymentHelper is resolved elsewhere in the graph and captured by the factory.
     */
    @Provides
    fun provideBillingViewModelFactory(paymentHelper: PaymentHelper) = WalkBillingViewModel.Factory(paymentHelper)

    /**
     * Both collaborators go to the factory in constructor order: the prefs manager, then the
     * remote config source.
     */
    @Provides
    fun provideEditRemoteConfigViewModelFactory(
        debugPrefsManager: DebugPrefsManager,
        remoteConfigSource: RemoteConfigSource,
    ) = EditRemoteConfigViewModel.Factory(debugPrefsManager, remoteConfigSource)

    /**
     * Needs no dependencies, so the factory is built with no arguments.
     */
    @Provides
    fun provideNpsViewModelFactory() = NpsMviViewModel.Factory()
}
