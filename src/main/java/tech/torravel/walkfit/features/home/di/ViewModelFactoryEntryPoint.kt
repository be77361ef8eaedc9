/*
 * Exposes, from the application-wide component, the AssistedFactory types of four view models for
 * the motivation quote details and sharing screens. Code without constructor injection can fetch a
 * factory here and pass in arguments that are known only at runtime when it creates the view
 * model.
 */
package tech.torravel.walkfit.features.home.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import tech.torravel.walkfit.features.home.ui.motivation.details.MotivationQuoteDetailsViewModel
import tech.torravel.walkfit.features.home.ui.motivation.share.ShareMotivationQuotePreviewViewModel
import tech.torravel.walkfit.features.home.ui.share.preview.ShareMotivationPreviewViewModel
import tech.torravel.walkfit.features.home.ui.share.quote.ShareDailyMotivationViewModel

@EntryPoint
@InstallIn(SingletonComponent::class)
internal interface ViewModelFactoryEntryPoint {

    fun getMotivationQuoteDetailsViewModelFactory(): MotivationQuoteDetailsViewModel.AssistedFactory

    fun getShareMotivationQuotePreviewViewModelFactory(): ShareMotivationQuotePreviewViewModel.AssistedFactory

    fun shareMotivationPreviewViewModelFactory(): ShareMotivationPreviewViewModel.AssistedFactory

    fun shareDailyMotivationViewModelFactory(): ShareDailyMotivationViewModel.AssistedFactory

}
