/*
 * Builds the share-preview view model for the lifecycle provider: create casts the stored entry
 * point, then hands the captured quote to the assisted factory that the entry point exposes.
 */
package tech.torravel.walkfit.features.home.ui.motivation.share

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import tech.torravel.walkfit.features.home.di.ViewModelFactoryEntryPoint
import tech.torravel.walkfit.models.motivation.MotivationQuote

internal class AssistedViewModelFactory(
    private val entryPoint: Any,
    private val quote: MotivationQuote
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Smart-casts the untyped entry point for the rest of create; an object of any other type
        // throws ClassCastException here.
        entryPoint as ViewModelFactoryEntryPoint
        @Suppress("UNCHECKED_CAST")
        return entryPoint
            .getShareMotivationQuotePreviewViewModelFactory()
            .create(quote) as T
    }
}
