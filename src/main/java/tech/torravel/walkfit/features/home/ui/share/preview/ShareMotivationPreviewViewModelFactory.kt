/*
 * Builds ShareMotivationPreviewViewModel for a ViewModelProvider by casting the given entry point
 * to ViewModelFactoryEntryPoint and passing the quote to its assisted factory.
 */
package tech.torravel.walkfit.features.home.ui.share.preview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import tech.torravel.walkfit.features.home.di.ViewModelFactoryEntryPoint
import tech.torravel.walkfit.models.motivation.MotivationQuote

class ShareMotivationPreviewViewModelFactory(
    private val entryPoint: Any,
    private val quote: MotivationQuote
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return (entryPoint as ViewModelFactoryEntryPoint)
            .shareMotivationPreviewViewModelFactory()
            .create(quote) as T
    }
}
