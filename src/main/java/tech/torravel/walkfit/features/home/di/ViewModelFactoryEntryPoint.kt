package tech.torravel.walkfit.features.home.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import tech.torravel.walkfit.features.home.ui.motivation.details.MotivationQuoteDetailsViewModel
import tech.torravel.walkfit.features.home.ui.motivation.share.ShareMotivationQuotePreviewViewModel

/**
 * Singleton-scoped assisted factories let view models that need runtime arguments be built outside
 * constructor injection.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ViewModelFactoryEntryPoint {

    fun getMotivationQuoteDetailsViewModelFactory(): MotivationQuoteDetailsViewModel.AssistedFactory

    fun getShareMotivationQuotePreviewViewModelFactory(): ShareMotivationQuotePreviewViewModel.AssistedFactory

}
