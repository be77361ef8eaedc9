/*
 * Bridges ViewModelProvider to Hilt's assisted factory: create casts the stored entry point, then
 * builds the view model for the captured quote whatever modelClass is asked for.
 */
package tech.torravel.walkfit.features.home.ui.motivation.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import tech.torravel.walkfit.features.home.di.ViewModelFactoryEntryPoint
import tech.torravel.walkfit.models.motivation.MotivationQuote

internal class MotivationQuoteDetailsViewModelFactory(
    private val entryPoint: Any,
    private val quote: MotivationQuote,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val assistedFactory = (entryPoint as ViewModelFactoryEntryPoint).getMotivationQuoteDetailsViewModelFactory()
        @Suppress("UNCHECKED_CAST")
        return assistedFactory.create(quote = quote) as T
    }
}
